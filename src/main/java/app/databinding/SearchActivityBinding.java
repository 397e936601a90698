/*
 * Declares the search layout's nine views as final fields along with the bindable SearchViewModel,
 * and inflates LayoutIds.activity_search. Both inflate overloads end in
 * ViewDataBinding.inflateInternal, and the result is returned as this base type. A concrete
 * subclass maps the views, passes them to the protected constructor in its parameter order and
 * implements setViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.MultiAutoCompleteTextView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.res.LayoutIds;
import app.search.SearchViewModel;

/**
 * Binding for the search screen: the suggestion field and its clear action, the three route
 * toggles and the result list, driven by a SearchViewModel. The overlay, hint and footer are
 * animated by the activity.
 */
public abstract class SearchActivityBinding extends ViewDataBinding {

    /**
     * This field accepts several comma-separated entries, each of which can get its own
     * suggestions.
     */
    public final MultiAutoCompleteTextView searchField;

    public final ImageButton clearButton;

    /**
     * First of the three route toggles; the subclass binds its checked state.
     */
    public final ToggleButton poToggle;

    public final ToggleButton ivToggle;

    public final ToggleButton otherToggle;

    public final RecyclerView resultList;

    public final TextView hintText;

    public final TextView footerText;

    /**
     * Typed only as a plain View, so it can be any kind of view in the layout.
     */
    public final View overlay;

    /**
     * Held here for subclasses; nothing in this class assigns it.
     */
    @Bindable
    protected SearchViewModel viewModel;

    /**
     * Arguments must come in this order, because each one is stored in the field of the same name.
     */
    protected SearchActivityBinding(Object bindingComponent, View root, int localFieldCount,
                                    MultiAutoCompleteTextView searchField, ImageButton clearButton,
                                    ToggleButton poToggle, ToggleButton ivToggle, ToggleButton otherToggle,
                                    RecyclerView resultList, TextView hintText, TextView footerText, View overlay) {
        super(bindingComponent, root, localFieldCount);
        this.searchField = searchField;
        this.clearButton = clearButton;
        this.poToggle = poToggle;
        this.ivToggle = ivToggle;
        this.otherToggle = otherToggle;
        this.resultList = resultList;
        this.hintText = hintText;
        this.footerText = footerText;
        this.overlay = overlay;
    }

    public static SearchActivityBinding inflate(LayoutInflater inflater,
                                                ViewGroup root, boolean attachToRoot) {
        // The default component is discarded. The overload below receives null.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * bindingComponent may be null, which is what the three-argument overload passes.
     */
    public static SearchActivityBinding inflate(LayoutInflater inflater,
                                                ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.activity_search, root,
                attachToRoot, bindingComponent);
    }

    /**
     * Implementations observe the query, the route flags, isExpanded and the results list.
     */
    public abstract void setViewModel(SearchViewModel viewModel);
}
