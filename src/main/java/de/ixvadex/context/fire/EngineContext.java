package de.ixvadex.context.fire;

import de.ixvadex.action.chain.ChainLink;
import de.ixvadex.action.chain.ChainNode;
import de.ixvadex.action.chain.ChainResolver;
import de.ixvadex.action.chain.ChainRunner;
import de.ixvadex.action.core.Action;
import de.ixvadex.action.core.ActionContext;
import de.ixvadex.basic.DebugLog;
import de.ixvadex.basic.MapLoader;
import de.ixvadex.component.EngineComponent;
import de.ixvadex.ui.CompoundLabel;
import de.ixvadex.ui.control.ControlRegistry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The base command: it holds the engine and the model node. When fired it runs the filler link of
 * createChain, then the attached handlers, then the resolved action through the engine's history,
 * then the next step. Each step reports to the one before through the "cbo" entry of the map.
 */
public abstract class EngineContext extends ActionContext implements ManagedContext, ChainResolver {

	/**
	 * Every context registers its model's rule here, so a key event fires the context whose
	 * shortcut matches.
	 */
	public static final ControlRegistry hookRegistry = new ControlRegistry();

	/**
	 * The engine the actions run on; subclasses cast it to the editor they were built with.
	 */
	protected final EngineComponent engine;

	private final de.ixvadex.framework.mvc.model.ModelComponent model;

	/**
	 * Steps run before the action, in order.
	 */
	private final List handlers = new ArrayList();

	/**
	 * Step run after the action, or null.
	 */
	private MapLoader next;

	public EngineContext(EngineComponent engine, de.ixvadex.framework.mvc.model.ModelComponent model) {
		super();
		this.engine = engine;
		this.model = model;
		// model must not be null. This context is registered before any subclass constructor body
		// runs.
		hookRegistry.register(this, model.getHandler());
	}

	/**
	 * @return the action to run for the params, or null for none
	 */
	public abstract Action resolve(HashMap params, ManagedContext context);

	public final Action resolveAction(HashMap params, ManagedContext context) {
		return resolve(params, context);
	}

	/**
	 * Hook for a link that fills the params before the other steps; none by default.
	 */
	protected ChainLink createChain() {
		return null;
	}

	public final EngineComponent getEngine() {
		return engine;
	}

	public final de.ixvadex.framework.mvc.model.ModelComponent getState() {
		return model;
	}

	/**
	 * The check subclasses extend; true by default.
	 */
	public boolean isEnabled2() {
		// isEnabled and canRun both fall back to this method, so overriding it changes both.
		return true;
	}

	public boolean isEnabled() {
		return isEnabled2();
	}

	public boolean canRun() {
		return isEnabled();
	}

	public boolean isVisible() {
		return true;
	}

	/**
	 * @return the title text of the model node
	 */
	public String getTitle() {
		return model.getStore().getTitle();
	}

	/**
	 * @return the text a label shows for this context; the model's name by default
	 */
	public String getText() {
		return model.getStore().getName();
	}

	/**
	 * Binds a key: the model's rule then matches it, and the hook registry fires this context.
	 */
	public final void setShortcut(CompoundLabel key) {
		// The rule goes to the same handler that the constructor registered with hookRegistry.
		model.getHandler().addRule(key);
	}

	/**
	 * Adds a step that runs before the action, after those already attached.
	 */
	public final void attachHandler(MapLoader step) {
		// Duplicates are kept, so a step attached twice runs twice.
		handlers.add(step);
	}

	/**
	 * Adds a step that runs before the action and before those already attached.
	 */
	public final void addHandlerFirst(MapLoader step) {
		// The step added last by this method runs first.
		handlers.add(0, step);
	}

	/**
	 * Sets the step that runs once the action has performed.
	 */
	public final void setNext(MapLoader step) {
		this.next = step;
	}

	public final void fire() {
		// Each call gets its own empty map.
		fire(new HashMap());
	}

	/**
	 * Runs the chain if the context can run; otherwise nothing happens.
	 */
	public final void fire(HashMap params) {
		// Only fire checks canRun; apply runs the chain unconditionally.
		if (!canRun()) {
			DebugLog.log("not runnable " + this, 3, this);
			return;
		}
		apply(params);
	}

	/**
	 * Runs the chain as a step: the caller under "cbo" hears the result of the last step.
	 */
	public void apply(HashMap params) {
		// The steps are rebuilt on every run, so steps attached later take effect on the next run.
		// The order is filler, handlers, action, next.
		List steps = new ArrayList();
		ChainLink link;
		if ((link = createChain()) != null) {
			steps.add(link);
		}
		steps.addAll(handlers);
		// This context is both the resolver and the context of the action step.
		steps.add(new ChainNode(this, this));
		if (next != null) {
			steps.add(next);
		}
		// All steps share the one params map.
		new ChainRunner(steps).apply(params);
	}

}
