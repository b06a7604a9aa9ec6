/*
 * Engine context for creating an order file: resolving it yields an OrderFileAction for the
 * exporter, and a SendOrderAction handler is attached that tells the user where the order file was
 * saved.
 */
package de.ixvadex.CreativCenter.app.ui.order.command;

import de.ixvadex.CreativCenter.app.core.order.OrderExporter;
import de.ixvadex.context.fire.EngineContext;
import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.action.core.Action;
import de.ixvadex.framework.mvc.model.ModelComponent;

import java.util.HashMap;

public final class OrderGroup extends EngineContext {

    public OrderGroup(OrderExporter os, ModelComponent target) {
        super(os, target);
        attachHandler(new SendOrderAction());
    }

    public final Action resolve(HashMap vars, ManagedContext c) {

        return new OrderFileAction(c);
    }

}
