/*
 * Declares the target audience selector layout's button and list plus the view model field, and
 * inflates LayoutIds.targetAudienceSelector through ViewDataBinding.inflateInternal.
 * FragmentTargetAudienceSelectorBinding passes the views from its slots 1 and 2 to the
 * constructor. It also stores the model through setViewModel. Unlike the other bases, the model
 * field is not marked @Bindable.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import fi.galrevel.pf.ui.safetynotices.TargetAudienceSelectorViewModel;

import app.res.LayoutIds;

/**
 * Binding for the target audience selector layout: a button and a recycler view, driven by a
 * TargetAudienceSelectorViewModel.
 */
public abstract class TargetAudienceSelectorBinding extends ViewDataBinding {

    /**
     * Done button; the subclass installs its click action.
     */
    public final Button button;
    /**
     * The subclass builds this list's adapter from the model.
     */
    public final RecyclerView recyclerView;

    /**
     * Null until setViewModel is called on the implementation.
     */
    protected TargetAudienceSelectorViewModel viewModel;

    /**
     * localFieldCount goes through unchanged, and FragmentTargetAudienceSelectorBinding passes 0.
     */
    protected TargetAudienceSelectorBinding(Object bindingComponent, View root, int localFieldCount,
                                     Button button, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.recyclerView = recyclerView;
    }

    public static TargetAudienceSelectorBinding inflate(LayoutInflater inflater,
                                                 ViewGroup root, boolean attachToRoot) {
        // The default component is fetched and discarded. The overload below receives null.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot,
                null);
    }

    /**
     * A null bindingComponent is passed through unchanged.
     */
    public static TargetAudienceSelectorBinding inflate(LayoutInflater inflater,
                                                 ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.targetAudienceSelector,
                root, attachToRoot, bindingComponent);
    }

    /**
     * Implementations store and observe the view model, then schedule a rebind.
     */
    public abstract void setViewModel(TargetAudienceSelectorViewModel viewModel);
}
