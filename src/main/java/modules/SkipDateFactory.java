/*
 * Needs nothing from the module: create ignores its argument and get() calls SkipDate's
 * no-argument constructor each time.
 */
package modules;

import dagger.internal.Provider;

import fi.galrevel.pf.model.SkipDate;

/**
 * Builds a new SkipDate on every get(); the component wraps it in DoubleCheck, so the app holds one
 * and its cached date is shared.
 */
public final class SkipDateFactory implements Provider<SkipDate> {

  private SkipDateFactory() {
  }

  public static SkipDateFactory create(AppModule module) {
    return new SkipDateFactory();
  }

  @Override
  public SkipDate get() {
    return new SkipDate();
  }
}
