package de.ixvadex.context.fire;

/**
 * Marker: this context has no primary action, only handlers, text or a run condition. Its chain
 * reports ACTION_NULL in place of the action.
 */
public interface Contextual extends ManagedContext {
}
