/*
 * Declares the recycler view reference and the presenter slot for the list layout. It also
 * provides inflate helpers that route through the data binding framework to a concrete subclass
 * such as RecyclerBindingImpl.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import manufacturermodel.ManufacturerPresenter;
import app.res.LayoutIds;

/**
 * Binding for the notice list: a recycler view driven by a ManufacturerPresenter.
 */
public abstract class RecyclerBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    /**
     * Holds the presenter whose item factory and item list drive the adapter; a subclass's
     * setViewModel writes it.
     */
    protected ManufacturerPresenter viewModel;

    protected RecyclerBinding(Object bindingComponent, View root, int localFieldCount,
                              RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    public static RecyclerBinding inflate(LayoutInflater inflater,
                                          ViewGroup root, boolean attachToRoot) {
        // The returned component is discarded, so inflation always proceeds with a null binding
        // component.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot,
                null);
    }

    public static RecyclerBinding inflate(LayoutInflater inflater,
                                          ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The layout id decides which binding class the framework creates.
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.recycler, root, attachToRoot,
                bindingComponent);
    }

    public abstract void setViewModel(ManufacturerPresenter viewModel);
}
