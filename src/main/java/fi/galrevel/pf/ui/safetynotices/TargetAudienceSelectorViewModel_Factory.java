/*
 * Builds TargetAudienceSelectorViewModel instances. get takes a Context from the provider and
 * passes it to newInstance, which calls the constructor, so each get call yields a new view model
 * with its items already created.
 */
package fi.galrevel.pf.ui.safetynotices;

import android.content.Context;

import dagger.internal.Provider;

public final class TargetAudienceSelectorViewModel_Factory implements Provider<TargetAudienceSelectorViewModel> {
  private final Provider<Context> contextProvider;

  private TargetAudienceSelectorViewModel_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static TargetAudienceSelectorViewModel_Factory create(
      Provider<Context> contextProvider) {
    return new TargetAudienceSelectorViewModel_Factory(contextProvider);
  }

  @Override
  public TargetAudienceSelectorViewModel get() {
    return newInstance(contextProvider.get());
  }

  public static TargetAudienceSelectorViewModel newInstance(Context context) {
    return new TargetAudienceSelectorViewModel(context);
  }
}
