package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.content.TextListViewModel;
import app.res.LayoutIds;

/**
 * Base for bindings of LayoutIds.textList: a title TextView over a RecyclerView, driven by a
 * TextListViewModel.
 */
public abstract class TextListBinding extends ViewDataBinding {

    @NonNull
    public final TextView title;
    @NonNull
    public final RecyclerView view;

    protected TextListViewModel mViewModel;

    /**
     * i is the observed slot count handed to ViewDataBinding. ContentBindingImpl passes 3.
     */
    protected TextListBinding(Object bindingComponent, View root, int i,
                              TextView title, RecyclerView view) {
        super(bindingComponent, root, i);

        this.title = title;
        this.view = view;
    }

    @NonNull
    public static TextListBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup root,
                                          boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // Inflates with a null binding component.
        return inflateInternal(inflater, root,
                attachToRoot, null);
    }

    @NonNull
    public static TextListBinding inflateInternal(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root,
                                                  boolean attachToRoot,
                                                  @Nullable Object bindingComponent) {
        // The cast assumes the binding made for LayoutIds.textList extends TextListBinding.
        // Otherwise it throws ClassCastException.
        return (TextListBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.textList, root,
                attachToRoot,
                bindingComponent);
    }

    public abstract void setViewModel(@Nullable TextListViewModel viewModel);
}
