/*
 * Static setter the injector calls to place the SplashViewModel into SplashActivity when onCreate
 * calls injectSplash.
 */
package fi.galrevel.pf.ui.splash;

import dagger.MembersInjector;

/** Injects the dependencies of {@link SplashActivity}. */
public abstract class SplashActivityInjector implements MembersInjector<SplashActivity> {

  /**
   * Assigns the field directly, so SplashActivity's injected field must stay non-private.
   */
  public static void setViewModel(SplashActivity instance, SplashViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
