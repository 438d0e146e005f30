package util;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Background threads of the discovery code, each named for its work.
 */
public final class ThreadPools {

	public static final ScheduledExecutorService scheduler =
			Executors.newSingleThreadScheduledExecutor(new NamedThreadFactory("ThreadPools_Scheduler"));

	/**
	 * Runs the task on a new background thread with the given name.
	 */
	public static void runNamed(String name, Runnable task) {
		new NamedThreadFactory(name).newThread(task).start();
	}

	/**
	 * Makes daemon threads named after the prefix and a count.
	 */
	public static final class NamedThreadFactory implements ThreadFactory {

		public final String prefix;
		public final AtomicInteger count = new AtomicInteger();

		public NamedThreadFactory(String prefix) {
			this.prefix = prefix;
		}

		@Override
		public Thread newThread(Runnable task) {
			Thread thread = new Thread(task, prefix + "_" + count.incrementAndGet());
			thread.setDaemon(true);
			return thread;
		}
	}
}
