/*
 * Creates each pool lazily on its first request and hands out the same instance afterwards. The
 * synchronized getters stop two threads from each creating a pool. Nothing here shuts the pools
 * down.
 */
package com.ellelor.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Two shared thread pools: a small one for short jobs and one for long jobs such as syncs. */
public class ThreadManager {
	private static ExecutorService shortPool;
	private static ExecutorService longPool;

	public static synchronized ExecutorService getShortPool() {
		// Three threads; further tasks wait in the pool's queue until a thread is free.
		if (shortPool == null)
			shortPool = Executors.newFixedThreadPool(3);
		return shortPool;
	}

	public static synchronized ExecutorService getLongPool() {
		if (longPool == null)
			longPool = Executors.newFixedThreadPool(5);
		return longPool;
	}
}
