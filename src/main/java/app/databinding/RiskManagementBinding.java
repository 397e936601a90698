/*
 * Declares the risk management layout's filter button, its item list and the bindable
 * RiskManagementViewModel, and inflates that layout. Both inflate overloads end in
 * ViewDataBinding.inflateInternal with LayoutIds.activity_risk_management, and the result is
 * returned as this base type. The concrete subclass passes in the views it mapped and implements
 * setViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import fi.galrevel.pf.ui.safetynotices.RiskManagementViewModel;

import app.res.LayoutIds;

/**
 * Base for the risk-management screen: the audience filter button above the product list, which
 * the activity fills with its own adapter.
 */
public abstract class RiskManagementBinding extends ViewDataBinding {

    public final Button targetSelectorButton;
    public final RecyclerView itemsView;

    /**
     * Held here for subclasses; nothing in this class assigns it.
     */
    @Bindable
    protected RiskManagementViewModel viewModel;

    /**
     * The views are stored in final fields, so they stay fixed for the binding's life.
     */
    protected RiskManagementBinding(Object bindingComponent, View root, int localFieldCount,
                                    Button targetSelectorButton, RecyclerView itemsView) {
        super(bindingComponent, root, localFieldCount);
        this.targetSelectorButton = targetSelectorButton;
        this.itemsView = itemsView;
    }

    public static RiskManagementBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The default component is fetched and discarded. The overload below receives null.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * A null bindingComponent, as the three-argument overload passes, goes straight through to
     * inflateInternal.
     */
    public static RiskManagementBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                                Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.activity_risk_management,
                root, attachToRoot, bindingComponent);
    }

    public abstract void setViewModel(RiskManagementViewModel viewModel);
}
