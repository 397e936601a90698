/*
 * Static helpers that assign AboutActivity's injected fields directly, one per dependency, with no
 * checks on the passed values.
 */
package fi.galrevel.pf.ui.about;

import app.headers.Tracker;

import about.AboutController;

import dagger.MembersInjector;

/** Injects the dependencies of {@link AboutActivity}. */
public abstract class AboutActivityInjector implements MembersInjector {

  public static void injectAnalyticsTracker(AboutActivity instance, Tracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  public static void injectController(AboutActivity instance, AboutController controller) {
    instance.controller = controller;
  }
}
