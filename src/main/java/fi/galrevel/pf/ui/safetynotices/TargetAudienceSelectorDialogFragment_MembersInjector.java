package fi.galrevel.pf.ui.safetynotices;

import inject.MembersInjector;

import provider.DependencyProvider;

/**
 * Fills the fragment's package-private vm field with whatever the provider returns when
 * injectMembers is called.
 */
public final class TargetAudienceSelectorDialogFragment_MembersInjector implements MembersInjector<TargetAudienceSelectorDialogFragment> {
  private final DependencyProvider<TargetAudienceSelectorViewModel> vmProvider;

  private TargetAudienceSelectorDialogFragment_MembersInjector(
      DependencyProvider<TargetAudienceSelectorViewModel> vmProvider) {
    this.vmProvider = vmProvider;
  }

  public static MembersInjector<TargetAudienceSelectorDialogFragment> create(
      DependencyProvider<TargetAudienceSelectorViewModel> vmProvider) {
    return new TargetAudienceSelectorDialogFragment_MembersInjector(vmProvider);
  }

  @Override
  public void injectMembers(TargetAudienceSelectorDialogFragment instance) {
    injectVm(instance, vmProvider.get());
  }

  /**
   * Plain field assignment; no null check on either argument.
   */
  public static void injectVm(TargetAudienceSelectorDialogFragment instance,
      TargetAudienceSelectorViewModel vm) {
    instance.vm = vm;
  }
}
