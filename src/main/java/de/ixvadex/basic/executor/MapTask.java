package de.ixvadex.basic.executor;

import de.ixvadex.basic.DebugLog;
import de.ixvadex.basic.MapLoader;

import java.util.HashMap;

/**
 * class used to invoke a HashMap/cache pair asynchronously
 * 
 */
final class MapTask implements Runnable {

    private MapLoader cache;
	private HashMap   map;

	/**
	 * ctor for the MapTask
	 * 
	 * @param snapInstaller the loader to run
	 * @param registry the map passed to the loader
	 */
	public MapTask(final MapLoader snapInstaller, final HashMap registry) {
		this.cache = snapInstaller;
		this.map   = registry;
	}

    public final void run() {
	   
        // Any exception from the loader is caught and logged here, so a failing task neither
        // escapes the worker thread nor reaches the caller.
        try	{
            cache.apply(map);
        }
        catch(Exception e) {
	       DebugLog.reportError(e.getMessage(), e, 1);
		}
	}
	
}
