/*
 * Abstract base for the text list layout that ContentBindingImpl extends. It exposes the layout's
 * title TextView and RecyclerView and holds the TextListViewModel that subclasses store through
 * setViewModel. The inflate methods inflate LayoutIds.textList and return the binding created for
 * that layout.
 */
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

public abstract class TextListBinding extends ViewDataBinding {

    @NonNull
    public final TextView title;
    @NonNull
    public final RecyclerView recyclerView;

    protected TextListViewModel mViewModel;

    /**
     * ContentBindingImpl passes 3 observed slots.
     */
    protected TextListBinding(Object bindingComponent, View root, int localFieldCount,
                              TextView title, RecyclerView recyclerView) {
        // The count must cover every slot id the subclass registers, which is slots 0 to 2 in
        // ContentBindingImpl.
        super(bindingComponent, root, localFieldCount);

        this.title = title;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static TextListBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup root,
                                          boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // Passes a null binding component to inflateInternal.
        return inflateInternal(inflater, root,
                attachToRoot, null);
    }

    @NonNull
    public static TextListBinding inflateInternal(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root,
                                                  boolean attachToRoot,
                                                  @Nullable Object bindingComponent) {
        // Inflates LayoutIds.textList and returns its binding, typed as TextListBinding through
        // the generic return.
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.textList, root,
                attachToRoot,
                bindingComponent);
    }

    /**
     * Subclasses store the model and schedule a rebind; ContentBindingImpl also registers the
     * model in slot 0.
     */
    public abstract void setViewModel(@Nullable TextListViewModel viewModel);
}
