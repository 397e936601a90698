/*
 * Static helpers that write BarcodeCaptureActivity's tracker and router fields directly, one
 * method per dependency, without checking the values passed in.
 */
package fi.galrevel.pf.ui.barcode;

import app.headers.Tracker;

import documents.DocumentActions;

import dagger.MembersInjector;

/** Injects the dependencies of {@link BarcodeCaptureActivity}. */
public abstract class BarcodeCaptureActivityInjector implements MembersInjector {

  public static void injectAnalyticsTracker(BarcodeCaptureActivity instance, Tracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  public static void injectResultRouter(BarcodeCaptureActivity instance,
      DocumentActions resultRouter) {
    instance.resultRouter = resultRouter;
  }
}
