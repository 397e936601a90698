package fi.galrevel.pf.ui.safetynotices;

import injection.MembersInjector;

import provision.DependencyProvider;

/**
 * Assigns vm on SafetyNoticeDialogFragment, taking whatever instance the provider hands out on
 * each injection.
 */
public final class SafetyNoticeDialogFragment_MembersInjector implements MembersInjector {
  private final DependencyProvider vmProvider;

  private SafetyNoticeDialogFragment_MembersInjector(DependencyProvider vmProvider) {
    this.vmProvider = vmProvider;
  }

  public void injectMembers(Object instance) {
    // The untyped entry point casts; any other type throws ClassCastException.
    injectMembers((SafetyNoticeDialogFragment) instance);
  }

  public void injectMembers(SafetyNoticeDialogFragment instance) {
    injectVm(instance, (SafetyNoticeDialogViewModel) vmProvider.get());
  }

  public static MembersInjector create(DependencyProvider vmProvider) {
    return new SafetyNoticeDialogFragment_MembersInjector(vmProvider);
  }

  /** Proxies {@link fi.galrevel.pf.ui.safetynotices.SafetyNoticeDialogFragment#vm}. */
  public static void injectVm(
      SafetyNoticeDialogFragment instance, SafetyNoticeDialogViewModel vm) {
    instance.vm = vm;
  }
}
