/*
 * Holds the checkbox list for the audience selector and keeps the combined All entry consistent
 * with the single-audience entries. The constructor builds the items and subscribes to each item's
 * checked state, and every change goes through onTargetChecked unless allowCheckedEvents is off.
 * onTargetChecked turns that flag off so its own updates cause no further calls.
 * getSelectedAudiences turns the checked items into audience codes, and doneClicked passes
 * onDoneClick on to the fragment.
 */
package fi.galrevel.pf.ui.safetynotices;

import android.content.Context;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import binding.ObservableBindings;

import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.List;

import java9.util.stream.Collectors;
import java9.util.stream.StreamSupport;

import app.res.LayoutIds;
import app.res.StringIds;

import logging.Logger;

import fi.galrevel.pf.ui.base.BaseViewModel;

public class TargetAudienceSelectorViewModel extends BaseViewModel {
    private final Context context;

    public final ObservableList<TargetAudienceViewModel> items = new ObservableArrayList<>();
    public final OnItemBind<TargetAudienceViewModel> onItemBind = TargetAudienceSelectorViewModel::bindItem;

    private final PublishSubject<Object> doneClickedSubject = PublishSubject.create();
    public final Observable<Object> doneClicked = doneClickedSubject;

    /**
     * Gate for the per-item subscriptions; it is false while onTargetChecked is changing other
     * items.
     */
    private boolean allowCheckedEvents = true;
    private TargetAudienceViewModel allAudiencesVm;

    public TargetAudienceSelectorViewModel(Context context) {
        this.context = context;
        createItems();
    }

    private void createItems() {
        // The All item carries every code used by the seven single items, so toggling it reaches
        // each of them.
        allAudiencesVm = new TargetAudienceViewModel(context.getString(StringIds.target_audience_all), TargetAudienceType.All, new String[]{
                "PATIENT", "DOCTOR", "NURSE", "NURSING_STAFF", "PHARMACY", "PROFESSIONAL", "GENERAL"
        });
        items.add(allAudiencesVm);
        items.add(new TargetAudienceViewModel(context.getString(StringIds.target_audience_general), TargetAudienceType.General, new String[]{"GENERAL"}));
        items.add(new TargetAudienceViewModel(context.getString(StringIds.target_audience_patient), TargetAudienceType.Patient, new String[]{"PATIENT"}));
        items.add(new TargetAudienceViewModel(context.getString(StringIds.target_audience_professional), TargetAudienceType.Professional, new String[]{"PROFESSIONAL"}));
        items.add(new TargetAudienceViewModel(context.getString(StringIds.target_audience_doctor), TargetAudienceType.Doctor, new String[]{"DOCTOR"}));
        items.add(new TargetAudienceViewModel(context.getString(StringIds.target_audience_nurse), TargetAudienceType.Nurse, new String[]{"NURSE"}));
        items.add(new TargetAudienceViewModel(context.getString(StringIds.target_audience_pharmacy), TargetAudienceType.Pharmacy, new String[]{"PHARMACY"}));
        items.add(new TargetAudienceViewModel(context.getString(StringIds.target_audience_nursing_staff), TargetAudienceType.NursingStaff, new String[]{"NURSING_STAFF"}));

        for (TargetAudienceViewModel vm : items) {
            // The filter drops changes made while allowCheckedEvents is false, so updates made
            // inside the handler are not handled a second time.
            add(ObservableBindings.toObservable(vm.isChecked).filter(c -> allowCheckedEvents).subscribe(c -> onTargetChecked(vm, c), Logger::logError));
        }
    }

    private void onTargetChecked(TargetAudienceViewModel changedVm, boolean isChecked) {
        try {
            // Changes made here must not trigger this handler again
            allowCheckedEvents = false;
            // Example: checking All sets each other item whose codes overlap All's list. Since All
            // lists every code, all seven items follow its state.
            if (changedVm.type == TargetAudienceType.All) {
                List<String> selectedTargets = changedVm.targetAudiences;
                for (TargetAudienceViewModel vm : items) {
                    if (vm.equals(changedVm)) {
                        // Skip the item that triggered the change
                        continue;
                    }

                    for (String selectedTarget : selectedTargets) {
                        if (vm.hasAudience(selectedTarget)) {
                            vm.isChecked.set(isChecked);
                        }
                    }
                }
            } else {
                // Example: with all items checked, unchecking Nurse makes this false and unchecks
                // All. Because events are off, All's handler does not then clear the other items.
                boolean areAllSelected = true;
                for (TargetAudienceViewModel vm : items) {
                    if (vm.type != TargetAudienceType.All && !vm.isChecked.get()) {
                        areAllSelected = false;
                        break;
                    }
                }
                allAudiencesVm.isChecked.set(areAllSelected);
            }
        } finally {
            // The finally block restores the gate even if an item update throws, so later clicks
            // are still handled.
            allowCheckedEvents = true;
        }
    }

    /**
     * Example: with Patient and Doctor checked, the result is [PATIENT, DOCTOR] in item order. All
     * is skipped, and distinct removes any code shared by several items.
     */
    public List<String> getSelectedAudiences() {
        return StreamSupport.stream(items)
                .filter(vm -> vm.type != TargetAudienceType.All)
                .filter(vm -> vm.isChecked.get())
                .flatMap(vm -> StreamSupport.stream(vm.targetAudiences))
                .distinct()
                .collect(Collectors.toList());
    }

    public void onDoneClick() {
        doneClickedSubject.onNext(new Object());
    }

    /**
     * Expects a non-null list, and createDialog always supplies one. Only each item's first code
     * is compared, which is enough because every non-All item holds exactly one code.
     */
    public void setSelectedAudiences(List<String> selectedAudiences) {
        Logger.log("setSelectedAudiences");
        allAudiencesVm.isChecked.set(true);
        for (TargetAudienceViewModel vm : items) {
            if (vm.type != TargetAudienceType.All) {
                boolean target = selectedAudiences.contains(vm.targetAudiences.get(0));
                vm.isChecked.set(target);
            }
        }
    }

    private static void bindItem(ItemBinding itemRenderer, int position, TargetAudienceViewModel vm) {
        // Every position gets the same item layout; neither position nor vm is consulted.
        itemRenderer.set(1, LayoutIds.target_audience_item);
    }
}
