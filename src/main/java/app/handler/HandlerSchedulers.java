/*
 * Builds Handler-backed schedulers for any Looper, synchronous by default via from(). The
 * main-thread scheduler is created through a holder class, so its Handler on the main looper is
 * made only when RxAndroidPlugins first invokes the callable, and that plugin hook may substitute
 * its own scheduler.
 */
package app.handler;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Scheduler;
import io.reactivex.android.plugins.RxAndroidPlugins;

import java.util.concurrent.Callable;

/** Schedulers backed by a {@link Handler} that post to a {@link Looper}. */
public abstract class HandlerSchedulers {

  public static Scheduler from(Looper looper) {
    return fromLooper(looper, false);
  }

  public static Scheduler fromLooper(Looper looper, boolean async) {
    if (looper == null) throw new NullPointerException("looper == null");

    return new HandlerScheduler(new Handler(looper), async);
  }

  private static final Scheduler mainThread = RxAndroidPlugins.initMainThreadScheduler(new Callable<Scheduler>() {
    @Override public Scheduler call() throws Exception {
      return MainHolder.instance;
    }
  });

  private static abstract class MainHolder {
    static final Scheduler instance = new HandlerScheduler(new Handler(Looper.getMainLooper()), false);
  }
}
