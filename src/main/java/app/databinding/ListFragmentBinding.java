/*
 * Abstract binding for a list screen that exposes an empty-state TextView and a RecyclerView and
 * holds a DownloadOptionsPresenter as its view model. The static inflate methods build the layout
 * through the data binding library. setViewModel is abstract; ListFragmentBindingImpl implements
 * it and fills the RecyclerView from the presenter.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import presenter.DownloadOptionsPresenter;
import app.res.LayoutIds;

public abstract class ListFragmentBinding extends ViewDataBinding {
    protected DownloadOptionsPresenter viewModel;
    public final TextView emptyText;
    public final RecyclerView recyclerView;

    protected ListFragmentBinding(Object bindingComponent, View root, int localFieldCount, TextView emptyText, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.emptyText = emptyText;
        this.recyclerView = recyclerView;
    }

    /**
     * Inflates with a null binding component, after DataBindingUtil.getDefaultComponent().
     */
    public static ListFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflateInternal(layoutInflater, viewGroup, attachToRoot, null);
    }

    /**
     * Inflates LayoutIds.activity_download_options through ViewDataBinding.inflateInternal and
     * returns the binding made for that layout. attachToRoot decides whether the inflated root is
     * added to viewGroup, and bindingComponent may be null, which is what inflate passes.
     */
    public static ListFragmentBinding inflateInternal(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.inflateInternal(layoutInflater, LayoutIds.activity_download_options, viewGroup, attachToRoot, bindingComponent);
    }

    public abstract void setViewModel(DownloadOptionsPresenter downloadOptionsPresenter);
}
