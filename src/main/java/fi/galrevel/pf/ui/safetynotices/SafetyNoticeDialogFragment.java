/*
 * Shows one safety notice full screen in a dialog. createDialog stores the notice in the fragment
 * arguments. onCreateView injects the view model, inflates the binding, hands the unwrapped notice
 * to the view model and closes the dialog on the first done click. onStart stretches the dialog
 * window over the whole screen, and onDestroy destroys the view model.
 */
package fi.galrevel.pf.ui.safetynotices;

import android.app.Dialog;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import app.databinding.SafetyNoticeDialogBinding;

import fi.galrevel.pf.model.safetynotice.SafetyNotice;
import fi.galrevel.pf.ui.base.BaseFragment;

import logging.Logger;

import org.parceler.Parcels;

public class SafetyNoticeDialogFragment extends BaseFragment
{
    private static final String PARAM_SAFETY_NOTICE = "safetyNotice";

    public SafetyNoticeDialogViewModel vm;
    private SafetyNoticeDialogBinding binding;

    public static SafetyNoticeDialogFragment createDialog(SafetyNotice safetyNotice)
    {
        SafetyNoticeDialogFragment dialog = new SafetyNoticeDialogFragment();
        Bundle args = new Bundle();
        // The notice is kept in the arguments bundle, wrapped by Parceler, so the fragment
        // framework can restore it when the fragment is recreated.
        args.putParcelable(PARAM_SAFETY_NOTICE, Parcels.wrap(safetyNotice));
        dialog.setArguments(args);
        return dialog;
    }

    private void setupRx()
    {
        // take(1) means only the first done click dismisses; the subscription then completes.
        add(vm.doneClicked.take(1).subscribe(ignored -> dismiss(), Logger::error));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Injection must come first, because vm is read by the binding and by setSafetyNotice
        // below.
        activityComponent().injectSafetyNoticeDialog(this);
        // Window features must be requested before the dialog's content is set, so this comes
        // before the view is returned.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        binding = SafetyNoticeDialogBinding.inflate(inflater, container, false);
        binding.setViewModel(vm);
        SafetyNotice safetyNotice = Parcels.unwrap(getArguments().getParcelable(PARAM_SAFETY_NOTICE));
        vm.setSafetyNotice(safetyNotice);
        // Makes taps on clickable spans in the cover text and links views open their targets.
        binding.coverTextView.setMovementMethod(new LinkMovementMethod());
        binding.linksView.setMovementMethod(new LinkMovementMethod());
        setupRx();

        return binding.getRoot();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        vm.destroy();
    }

    @Override
    public void onStart()
    {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog returns null when the fragment is not shown as a dialog, and then no sizing is
        // done.
        if (dialog != null)
        {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
        }
    }

}
