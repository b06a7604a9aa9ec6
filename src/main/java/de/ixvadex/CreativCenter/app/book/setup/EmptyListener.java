/*
 * Package-private container subclass that adds nothing to DefaultContainer.
 */
package de.ixvadex.CreativCenter.app.book.setup;

import de.ixvadex.framework.mvc.views.DefaultContainer;

final class EmptyListener extends DefaultContainer {
}
