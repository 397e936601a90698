/*
 * Sets the vm field of a SafetyNoticeDialogFragment from a provider. The Object overload casts and
 * delegates to the typed overload. The typed overload asks the provider for a view model on every
 * call and writes it straight into the field, so each injection gets whatever the provider returns
 * at that moment.
 */
package fi.galrevel.pf.ui.safetynotices;

import dagger.MembersInjector;

import dagger.internal.Provider;

public final class SafetyNoticeDialogFragment_MembersInjector implements MembersInjector {
  private final Provider vmProvider;

  private SafetyNoticeDialogFragment_MembersInjector(Provider vmProvider) {
    this.vmProvider = vmProvider;
  }

  public void injectMembers(Object instance) {
    injectMembers((SafetyNoticeDialogFragment) instance);
  }

  public void injectMembers(SafetyNoticeDialogFragment instance) {
    injectVm(instance, (SafetyNoticeDialogViewModel) vmProvider.get());
  }

  public static MembersInjector create(Provider vmProvider) {
    return new SafetyNoticeDialogFragment_MembersInjector(vmProvider);
  }

  /** Proxies {@link fi.galrevel.pf.ui.safetynotices.SafetyNoticeDialogFragment#vm}. */
  public static void injectVm(
      SafetyNoticeDialogFragment instance, SafetyNoticeDialogViewModel vm) {
    instance.vm = vm;
  }
}
