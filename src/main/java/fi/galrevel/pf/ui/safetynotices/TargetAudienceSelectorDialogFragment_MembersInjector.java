/*
 * Fills the fragment's package-private vm field. injectMembers asks the provider for a view model
 * on each call and passes it to injectVm, which assigns it directly.
 */
package fi.galrevel.pf.ui.safetynotices;

import dagger.MembersInjector;

import dagger.internal.Provider;

public final class TargetAudienceSelectorDialogFragment_MembersInjector implements MembersInjector<TargetAudienceSelectorDialogFragment> {
  private final Provider<TargetAudienceSelectorViewModel> vmProvider;

  private TargetAudienceSelectorDialogFragment_MembersInjector(
      Provider<TargetAudienceSelectorViewModel> vmProvider) {
    this.vmProvider = vmProvider;
  }

  public static MembersInjector<TargetAudienceSelectorDialogFragment> create(
      Provider<TargetAudienceSelectorViewModel> vmProvider) {
    return new TargetAudienceSelectorDialogFragment_MembersInjector(vmProvider);
  }

  @Override
  public void injectMembers(TargetAudienceSelectorDialogFragment instance) {
    // Whether this is a new instance is up to the provider; it is asked once for each
    // injectMembers call.
    injectVm(instance, vmProvider.get());
  }

  public static void injectVm(TargetAudienceSelectorDialogFragment instance,
      TargetAudienceSelectorViewModel vm) {
    instance.vm = vm;
  }
}
