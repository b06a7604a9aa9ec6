package de.ixvadex.layout;

import de.ixvadex.b.a.b.a.model.DefaultComponent;

/**
 * Empty component used as the root when no model exists.
 */
final class DefaultHolder extends DefaultComponent {

}
