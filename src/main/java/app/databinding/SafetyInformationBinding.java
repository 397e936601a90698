/*
 * Declares the safety information layout's bindable SafetyInformationViewModel and inflates
 * LayoutIds.activity_safety_information through ViewDataBinding.inflateInternal. This base holds
 * no view fields; the concrete subclass maps its own views and implements setViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fi.galrevel.pf.ui.safetynotices.SafetyInformationViewModel;

import app.res.LayoutIds;

/**
 * Base for the safety information screen: a list of the view model's entries.
 */
public abstract class SafetyInformationBinding extends ViewDataBinding {

    /**
     * Held here for subclasses; nothing in this class assigns it.
     */
    @Bindable
    protected SafetyInformationViewModel viewModel;

    /**
     * localFieldCount is passed unchanged to ViewDataBinding.
     */
    protected SafetyInformationBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static SafetyInformationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The default component is fetched and discarded. The overload below receives null.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * bindingComponent may be null, which is what the three-argument overload passes.
     */
    public static SafetyInformationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                                   Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.activity_safety_information,
                root, attachToRoot, bindingComponent);
    }

    /**
     * Implementations store the view model and schedule a rebind.
     */
    public abstract void setViewModel(SafetyInformationViewModel viewModel);
}
