/*
 * Declares the typed view references and the view-model slot for the notice detail layout, along
 * with static inflate helpers that obtain the concrete binding through the data binding framework.
 * Subclasses supply setViewModel and the binding logic; this class only keeps the views handed up
 * by their constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ui.document.DocumentDetailViewModel;
import app.res.LayoutIds;

/**
 * Binding for the notice detail layout: text views, an icon and two recycler views, driven by a
 * DocumentDetailViewModel.
 */
public abstract class NoticeDetailBinding extends ViewDataBinding {

    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView bodyView;
    public final TextView footerView;
    public final RecyclerView itemsView;
    public final TextView dateView;
    public final TextView extraView;
    public final ImageView iconView;
    public final RecyclerView attachmentsView;
    /**
     * Protected so that a subclass's setViewModel can store it; it stays null until then.
     */
    protected DocumentDetailViewModel viewModel;

    /**
     * localFieldCount is the number of observable slots the subclass registers. The views arrive
     * already cast from the subclass's slot array.
     */
    protected NoticeDetailBinding(Object bindingComponent, View root, int localFieldCount,
                                  TextView titleView, TextView subtitleView, TextView bodyView,
                                  TextView footerView, RecyclerView itemsView, TextView dateView,
                                  TextView extraView, ImageView iconView, RecyclerView attachmentsView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.bodyView = bodyView;
        this.footerView = footerView;
        this.itemsView = itemsView;
        this.dateView = dateView;
        this.extraView = extraView;
        this.iconView = iconView;
        this.attachmentsView = attachmentsView;
    }

    public static NoticeDetailBinding inflate(LayoutInflater inflater,
                                              ViewGroup root, boolean attachToRoot) {
        // The default component's value is discarded, so inflation always proceeds with a null
        // binding component.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot,
                null);
    }

    public static NoticeDetailBinding inflate(LayoutInflater inflater,
                                              ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // inflateInternal inflates the layout by its id and returns the binding the framework maps
        // to that layout, which is a concrete subclass rather than this abstract type.
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.noticeDetail, root,
                attachToRoot, bindingComponent);
    }

    public abstract void setViewModel(DocumentDetailViewModel viewModel);
}
