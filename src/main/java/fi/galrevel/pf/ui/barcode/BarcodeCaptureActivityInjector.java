package fi.galrevel.pf.ui.barcode;

import app.headers.Tracker;

import documents.DocumentActions;

import dagger.MembersInjector;

/** Injects the dependencies of {@link BarcodeCaptureActivity}. */
public abstract class BarcodeCaptureActivityInjector implements MembersInjector {

  /**
   * Assigns fields directly, so BarcodeCaptureActivity's injected fields must stay non-private.
   */
  public static void injectPresenter(BarcodeCaptureActivity instance, Tracker presenter) {
    instance.presenter = presenter;
  }

  public static void injectResultRouter(BarcodeCaptureActivity instance,
      DocumentActions resultRouter) {
    instance.resultRouter = resultRouter;
  }
}
