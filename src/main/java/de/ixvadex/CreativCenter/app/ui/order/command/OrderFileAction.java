/*
 * Command resolved by OrderGroup: execute casts the inherited document to an OrderExporter and
 * passes it the value of getResult through setDocument; reset does nothing.
 */
package de.ixvadex.CreativCenter.app.ui.order.command;

import de.ixvadex.CreativCenter.app.core.order.OrderExporter;
import de.ixvadex.editor.ActionView;
import de.ixvadex.context.fire.ManagedContext;

public final class OrderFileAction extends ActionView {

    public OrderFileAction(ManagedContext contextholder) {
        super(contextholder);
    }

    public final void execute() {
        OrderExporter os = (OrderExporter) document;

        os.setDocument(getResult());
    }

    @Override
    public final void reset() {
    }

}
