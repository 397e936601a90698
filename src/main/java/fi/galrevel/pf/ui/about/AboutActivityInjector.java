package fi.galrevel.pf.ui.about;

import app.headers.Tracker;

import about.AboutController;

import dagger.MembersInjector;

/** Injects the dependencies of {@link AboutActivity}. */
public abstract class AboutActivityInjector implements MembersInjector {

  /**
   * Assigns fields directly, so AboutActivity's injected fields must stay non-private.
   */
  public static void injectPresenter(AboutActivity instance, Tracker presenter) {
    instance.presenter = presenter;
  }

  public static void injectController(AboutActivity instance, AboutController controller) {
    instance.controller = controller;
  }
}
