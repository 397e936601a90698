/*
 * Abstract base for the fast-scroll list layout. It exposes the layout's RecyclerView and
 * FastScroller to callers and holds the DocumentViewModel that subclasses store. The static
 * inflate methods build the binding from LayoutIds.fastScrollList, and the subclass constructor
 * supplies the views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.items.DocumentViewModel;
import app.res.LayoutIds;
import eu.davidea.fastscroller.FastScroller;

public abstract class ListBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    public final FastScroller fastScroller;

    protected DocumentViewModel mViewModel;

    /**
     * localFieldCount is the number of observable slots the subclass uses;
     * FastScrollListBindingImpl passes 1.
     */
    protected ListBinding(Object bindingComponent, View root, int localFieldCount,
                          RecyclerView recyclerView, FastScroller fastScroller) {
        super(bindingComponent, root, localFieldCount);

        this.recyclerView = recyclerView;
        this.fastScroller = fastScroller;
    }

    @NonNull
    public static ListBinding inflate(@NonNull LayoutInflater inflater,
                                      @Nullable ViewGroup root,
                                      boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // Passes a null binding component, so the inflate path gets no custom component.
        return inflateInternal(inflater, root, attachToRoot,
                null);
    }

    @NonNull
    public static ListBinding inflateInternal(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root,
                                              boolean attachToRoot,
                                              @Nullable Object bindingComponent) {
        // Inflates LayoutIds.fastScrollList and returns the binding created for it, typed as
        // ListBinding through the generic return.
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.fastScrollList, root,
                attachToRoot,
                bindingComponent);
    }

    public abstract void setViewModel(@Nullable DocumentViewModel viewModel);
}
