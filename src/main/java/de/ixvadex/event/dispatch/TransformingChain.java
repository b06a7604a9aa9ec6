package de.ixvadex.event.dispatch;

import de.ixvadex.framework.mvc.model.ModelComponent;
import de.ixvadex.framework.mvc.views.Context;
import de.ixvadex.framework.mvc.views.ViewNode;
import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.ui.control.ControlGroup;
import de.ixvadex.ui.control.ControlModel;
import de.ixvadex.ui.control.ControlNode;
import de.ixvadex.ui.control.ControlPresenter;
import de.ixvadex.ui.control.ControlView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Binds a model node to an SWT widget: the transformer creates the widget under a parent view
 * node, createPresenter wraps it, and createNode pairs the presenter with the node's definition.
 * dispatch runs these steps and returns the resulting node as the pipeline of the parent view.
 */
public abstract class TransformingChain implements ControlModel
{
    private final ModelComponent component;
    /**
     * Null until setTransformer is called; createWidget throws NullPointerException if it runs
     * first.
     */
    private WidgetCreator transformer;
    private ChainLink next;
    /**
     * Observers are added to every node this link builds, in the order they were added.
     */
    private final List observers = new ArrayList();

    public TransformingChain(final ModelComponent component)
    {
        this.component = component;
    }

    public final void setTransformer(final WidgetCreator transformer)
    {
        this.transformer = transformer;
    }

    /**
     * Creates the widget of this link inside the given parent widget through the transformer.
     */
    public final Object createWidget(final Object parent)
    {
        return this.transformer.transform(parent);
    }

    /**
     * The model node this link shows.
     */
    public ModelComponent getComponent()
    {
        return this.component;
    }

    /**
     * The model node, as the context presenters are built with.
     */
    public ModelComponent getContext()
    {
        return this.getComponent();
    }

    public Context getTarget()
    {
        // Returns the model node itself; AbstractCompositeView writes names and styles to its
        // nodes through this.
        return this.getComponent();
    }

    /**
     * The command the model node holds; null while it holds none.
     */
    public ManagedContext getDefinition()
    {
        return this.getComponent().getValue();
    }

    /**
     * A link has something to show when its model node can run.
     */
    public boolean isDone()
    {
        return this.getComponent().isRunnable();
    }

    /**
     * Remembers the view this link was added to.
     */
    public void setNext(final ChainLink next)
    {
        this.next = next;
    }

    /**
     * Adds an observer that keeps the nodes built from now on up to date with their model.
     */
    public final void addObserver(final DispatchState observer)
    {
        this.observers.add(observer);
    }

    /**
     * Creates the presenter of this link, with its widget, under the parent view node.
     */
    public abstract ControlPresenter createPresenter(ViewNode parent);

    /**
     * Pairs the presenter with this link's definition; a plain control view by default.
     */
    protected ControlNode createNode(final ControlPresenter presenter)
    {
        return new ControlView(presenter, this.getDefinition());
    }

    /**
     * The presenter is bound to this link before createNode runs, so the node is always built from
     * a bound presenter; AbstractCompositeView's createNode builds all its children at that point.
     */
    public Pipeline dispatch(final ViewNode parent)
    {
        final ControlPresenter presenter = this.createPresenter(parent);
        presenter.bind(this);
        final ControlNode node = this.createNode(presenter);
        // Only ControlGroup nodes get the observers. Each observer is cast to EventSink, so one
        // that is not an EventSink throws ClassCastException after the earlier ones were added.
        if (node instanceof ControlGroup)
        {
            for (final Iterator it = this.observers.iterator(); it.hasNext();)
            {
                ((ControlGroup) node).addListener((EventSink) it.next());
            }
        }
        // Each call builds a new presenter and node; nothing is kept between calls.
        return node;
    }
}
