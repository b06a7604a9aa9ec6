/*
 * Wraps one cached thread pool, created when the class is initialized, so every static method
 * hands work to the same pool, which creates threads on demand and reuses idle ones.
 */
package de.ixvadex.basic.executor;

import de.ixvadex.basic.MapLoader;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * a cached thread pool invoker for running background tasks.
 *
 */
public final class TaskRunner {
	private static final ExecutorService executor;
	
	static
	{
		executor = Executors.newCachedThreadPool();
	}
			
	public static List invokeAll(Collection tasks) throws InterruptedException {
		return executor.invokeAll(tasks);
	}
	
			
	
	/**
	 * MapTask catches the loader's exceptions and reports them itself, so nothing reaches the
	 * caller.
	 */
	public static void runAsync(MapLoader fileSet, HashMap args)
	{
		executor.execute(new MapTask(fileSet, args));
	}

	public static void execute(Runnable r) {
	    executor.execute(r);
	}
}
