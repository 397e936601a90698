/*
 * Dialog that lets the user pick target audiences and reports the choice back to its host.
 * createDialog stores the starting selection in the arguments. onCreateView injects the view
 * model, restores that selection into it and arranges for the first done click to dismiss the
 * dialog. On dismissal the view model's current selection goes to the host activity, but only if
 * the host implements SelectorListener and is still attached.
 */
package fi.galrevel.pf.ui.safetynotices;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import java.util.ArrayList;
import java.util.List;

import logging.Logger;

import app.databinding.TargetAudienceSelectorBinding;

import fi.galrevel.pf.ui.base.BaseFragment;

public class TargetAudienceSelectorDialogFragment extends BaseFragment {
    private static final String PARAM_SELECTED_AUDIENCES = "selectedAudiences";

    TargetAudienceSelectorViewModel vm;

    private TargetAudienceSelectorBinding binding;
    private SelectorListener selectorListener;

    public static TargetAudienceSelectorDialogFragment createDialog(List<String> selectedAudiences) {
        TargetAudienceSelectorDialogFragment dialog = new TargetAudienceSelectorDialogFragment();

        Bundle args = new Bundle();
        // A Bundle needs an ArrayList, so the incoming list is copied, and later changes to the
        // caller's list do not reach the dialog.
        args.putStringArrayList(PARAM_SELECTED_AUDIENCES, new ArrayList<>(selectedAudiences));
        dialog.setArguments(args);

        return dialog;
    }

    private void setupRx() {
        // take(1) ends the subscription after the first done click, so repeated taps dismiss the
        // dialog only once.
        add(vm.doneClicked.take(1).subscribe(o -> dismiss(), Logger::logError));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof SelectorListener) {
            selectorListener = (SelectorListener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection has to come first because vm is used in the lines below.
        activityComponent().injectTargetAudienceSelector(this);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        binding = TargetAudienceSelectorBinding.inflate(inflater, container, false);
        binding.setViewModel(vm);
        vm.setSelectedAudiences(getArguments().getStringArrayList(PARAM_SELECTED_AUDIENCES));
        setupRx();
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        vm.destroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        selectorListener = null;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        // vm is null if the dialog is dismissed before onCreateView has injected it.
        // selectorListener is null after onDetach, or when the host does not implement the
        // interface.
        if (selectorListener != null && vm != null) {
            selectorListener.onAudiencesSelected(vm.getSelectedAudiences());
        }
    }

    public interface SelectorListener {
        void onAudiencesSelected(List<String> targetAudiences);
    }
}
