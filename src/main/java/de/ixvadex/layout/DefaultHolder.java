/*
 * Empty DefaultComponent subclass serving as the root model of EmptyLayoutBuilder.
 */
package de.ixvadex.layout;

import de.ixvadex.framework.mvc.model.DefaultComponent;

final class DefaultHolder extends DefaultComponent {

}
