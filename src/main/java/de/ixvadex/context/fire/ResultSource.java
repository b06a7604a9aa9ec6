package de.ixvadex.context.fire;

/**
 * A command whose value is a result, such as the progress of a task.
 */
public interface ResultSource extends TypedContext {
}
