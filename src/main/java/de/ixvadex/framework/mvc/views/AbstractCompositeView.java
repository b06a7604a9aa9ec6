package de.ixvadex.framework.mvc.views;

import de.ixvadex.ui.control.ControlModel;
import de.ixvadex.ui.control.ControlNode;
import de.ixvadex.ui.control.ControlPresenter;
import de.ixvadex.context.fire.DisabledContext;
import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.framework.mvc.model.DefaultComponent;
import de.ixvadex.ui.label.LabelControl;
import de.ixvadex.event.dispatch.ChainLink;
import de.ixvadex.event.dispatch.Pipeline;
import de.ixvadex.event.dispatch.TransformingChain;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A view aggregating multiple nodes. Each node is dispatched into a child pipeline of the view.
 * 
 */
public abstract class AbstractCompositeView
        extends TransformingChain
        implements ChildProvider
{
    /**
     * Nodes are kept in the order they were added, which sets the order of the child pipelines.
     */
    private final List nodes = new ArrayList();
    private boolean hidden = false;
    private boolean frozen = false;
    
    public AbstractCompositeView(final DefaultContainer viewData)
    {
        super(viewData);
    }
    
    /**
     * Adds a node and links it to this view.
     * 
     * @param node the delegate to apply
     */
    public final void addNode(final ChainLink node)
    {
        this.nodes.add(node);
        // The node forwards to this view, which links it into the view's chain.
        node.setNext(this);
    }
    
    public final void addNodes(final List list)
    {
        for (final Iterator iter = list.iterator(); iter.hasNext();)
        {
            this.addNode((ChainLink)iter.next());
        }
    }
    
    /**
     * Adds a plain text label between the nodes (an empty text leaves a gap). Its command runs
     * nothing.
     */
    public final void addLabel(final String text)
    {
        final DefaultComponent label = new DefaultComponent();
        label.setText(text);
        label.setValue(new DisabledContext(null, label));
        this.addNode(new LabelControl(label));
    }
    
    /**
     * Sets the name on the store of every visible node.
     * 
     * @param name String
     */
    public final void setName(final String name)
    {
        // Only nodes returned by getNodes are changed, so while the view is hidden, nodes that are
        // not done keep their old name.
        for (final Iterator it = this.getNodes().iterator(); it.hasNext();)
        {
            final ChainLink node = (ChainLink)it.next();
            node.getTarget().getStore().setName(name);
        }
    }
    
    /**
     * Sets the foreground on the style of every visible node.
     * 
     * @param foreground String
     */
    public final void setForeground(final String foreground)
    {
        for (final Iterator it = this.getNodes().iterator(); it.hasNext();)
        {
            final ChainLink node = (ChainLink)it.next();
            node.getTarget().getNavigator().setForeground(foreground);
        }
    }
    
    /**
     * Sets the icon directory on the style of every visible node.
     * 
     * @param directory String
     */
    public final void setIconPath(final String directory)
    {
        for (final Iterator it = this.getNodes().iterator(); it.hasNext();)
        {
            final ChainLink node = (ChainLink)it.next();
            node.getTarget().getNavigator().setFontDef(directory);
        }
    }
    
    /**
     * The root is dispatched through the chain and the resulting CompositeView is given the root
     * as its current view.
     */
    public final ControlNode build()
    {
        final ViewNode root = this.createRoot();
        final CompositeView model = (CompositeView)super.dispatch(root);
        model.setCurrentView(root);
        return model;
    }
    
    /**
     * Builds the view into the given host and starts it, so its parts show their model at once.
     */
    public final ControlNode build(final ViewNode host)
    {
        final ControlNode node = (ControlNode)this.dispatch(host);
        node.start();
        return node;
    }
    
    /**
     * Callback for creating views.
     *
     * @return the root view
     */
    public abstract ViewNode createRoot();
    
    public abstract ViewNode createPresenter(final ViewNode root);
    
    /**
     * {@inheritDoc}
     */
    public final List childrenOf(final ViewNode parent)
    {
        // Each child's presenter is added to the parent before refresh, so refresh sees all of
        // them.
        final List list = new ArrayList();
        for (final Iterator it = this.getNodes().iterator(); it.hasNext();)
        {
            final ChainLink element = (ChainLink)it.next();
            final Pipeline node = element.dispatch(parent);
            parent.addPresenter(node.getResult());
            list.add(node);
        }
        parent.refresh();
        return list;
    }
    
    /**
     * Builds every node into the given view node and starts them (the entries of a pop-up menu).
     */
    public final void fill(final ViewNode parent)
    {
        for (final Iterator it = this.childrenOf(parent).iterator(); it.hasNext();)
        {
            ((Pipeline)it.next()).start();
        }
    }
    
    public final List getNodes()
    {
        final List list = new ArrayList();
        for (final Iterator iter = this.nodes.iterator(); iter.hasNext();)
        {
            final ChainLink n = (ChainLink)iter.next();
            // While hidden, only nodes that are done are returned.
            if (this.hidden && !n.isDone())
            {
                continue;
            }
            list.add(n);
        }
        return list;
    }
    
    /**
     * Returns true if any visible sub-view is done or any visible command node can run.
     */
    @Override
    public boolean isDone()
    {
        // Checks only the nodes returned by getNodes, and returns false when that list is empty.
        final List list = this.getNodes();
        for (final Iterator iter = list.iterator(); iter.hasNext();)
        {
            final ChainLink n = (ChainLink)iter.next();
            AbstractCompositeView sub;
            ManagedContext cmd;
            final ControlModel command;
            // A node that is both a sub-view and a control model is checked both ways.
            if (AbstractCompositeView.class.isInstance(n))
            {
                sub = (AbstractCompositeView)n;
                if (sub.isDone())
                {
                    return true;
                }
            }
            if (ControlModel.class.isInstance(n))
            {
                if ((cmd = (command = (ControlModel)n).getDefinition()).canRun())
                {
                    return true;
                }
            }
        }
        return false;
    }
    
    public final void setCompact(final boolean hidden)
    {
        this.hidden = hidden;
    }
    
    public final void setSeparatorsVisible(final boolean frozen)
    {
        this.frozen = frozen;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    protected final ControlNode createNode(final ControlPresenter input)
    {
        final ViewNode viewModel = (ViewNode)input;
        // The children are built at once, so all child pipelines exist before the view is
        // returned.
        final CompositeView model = new CompositeView(viewModel, this.childrenOf(viewModel));
        // autoUpdate follows the frozen flag, so once frozen the children are rebuilt on every
        // start2.
        model.setAutoUpdate(this.frozen);
        return model;
    }
}
