package oracle.javatools.util;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Helpers for the executors that background tasks of the editor run on.
 */
public final class Executors {
  private Executors() {
  }

  /**
   * Returns a thread factory whose threads are named <i>name</i>-1, <i>name</i>-2, ... and are
   * daemon threads, so an idle executor never keeps the application from exiting.
   *
   * @param name the base name of the threads
   * @return the thread factory
   */
  public static ThreadFactory namedThreadFactory(final String name) {
    return new ThreadFactory() {
      private final AtomicInteger count = new AtomicInteger();

      public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, name + "-" + count.incrementAndGet());
        thread.setDaemon(true);
        return thread;
      }
    };
  }

  /**
   * Shuts the executor down at once: queued tasks are dropped and running ones are interrupted.
   *
   * @param executor the executor to shut down
   * @return the tasks that were queued and never started
   */
  public static List<Runnable> shutdownNow(ExecutorService executor) {
    return executor.shutdownNow();
  }
}
