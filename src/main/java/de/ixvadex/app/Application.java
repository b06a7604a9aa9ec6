package de.ixvadex.app;

import de.ixvadex.product.ProductInfo;
import de.ixvadex.runtime.ExitListener;
import de.ixvadex.runtime.UpdateProcessor;

/**
 * The running application: its information, and its shutdown through the exit listener of the
 * update processor.
 */
public final class Application {

	/**
	 * Created when the class loads, so every caller shares this one instance.
	 */
	private static final Application instance = new Application();

	private final ApplicationInfo info = new ApplicationInfo(ProductInfo.getInstance());

	private Application() {
	}

	public static Application getInstance() {
		return instance;
	}

	public final ApplicationInfo getInfo() {
		return info;
	}

	/**
	 * Ends the application, or restarts it after an update.
	 * 
	 * @return false if no exit listener is set or it refused the exit
	 */
	public final boolean shutdown(boolean killApp, boolean restart) {
		// Looked up at each call, so the exit listener may be set after startup.
		ExitListener listener = UpdateProcessor.getInstance().getExitListener();
		if (listener == null) {
			return false;
		}
		// The listener's answer is returned as is; true means it accepted the exit.
		return listener.onExit(killApp, restart);
	}
}
