/*
 * Binding for the safety notices layout: both inflate methods inflate
 * LayoutIds.activity_safety_notice through ViewDataBinding and return that layout's binding, whose
 * subclass implements setViewModel and hands the recycler view to this constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import fi.galrevel.pf.ui.safetynotices.SafetyNoticesViewModel;

import app.res.LayoutIds;

/**
 * Base for the safety notices screen. The activity fills recyclerView with its own adapter.
 */
public abstract class SafetyNoticesBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    @Bindable
    protected SafetyNoticesViewModel viewModel;

    protected SafetyNoticesBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    public static SafetyNoticesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The default component is fetched and discarded. The overload below receives null.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static SafetyNoticesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                               Object bindingComponent) {
        // The last argument passes on the caller's component, null when the three-argument form is
        // used.
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.activity_safety_notice,
                root, attachToRoot, bindingComponent);
    }

    public abstract void setViewModel(SafetyNoticesViewModel viewModel);
}
