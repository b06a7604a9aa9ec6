package de.ixvadex.framework.mvc.bindings;

import de.ixvadex.selection.SelectionItem;
import de.ixvadex.taskmodel.TaskItem;

/**
 * A selection item that is also a task item.
 */
public interface Binding
        extends SelectionItem, TaskItem
{
}
