/*
 * Declares typed references for the safety notice dialog's text views, accept button and scroll
 * view, together with the view-model slot. It also provides inflate helpers that leave creation to
 * the data binding framework, which returns a concrete subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fi.galrevel.pf.ui.safetynotices.SafetyNoticeDialogViewModel;

import app.res.LayoutIds;

public abstract class SafetyNoticeDialogBinding extends ViewDataBinding {

    public final TextView coverTextView;
    public final TextView dateView;
    public final Button acceptButton;
    public final TextView linksView;
    public final ScrollView scrollView;
    public final TextView descriptionView;
    public final TextView titleView;
    /**
     * A subclass's setViewModel stores it, and executeBindings reads the title, links,
     * description, cover text and date fields from it.
     */
    protected SafetyNoticeDialogViewModel viewModel;

    /**
     * The parameters arrive in this order from the subclass's slot array, not in on-screen order.
     * A mismatch there would assign the wrong view to a field.
     */
    protected SafetyNoticeDialogBinding(Object bindingComponent, View root,
                                        int localFieldCount, TextView coverTextView, TextView dateView,
                                        Button acceptButton, TextView linksView, ScrollView scrollView,
                                        TextView descriptionView, TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.coverTextView = coverTextView;
        this.dateView = dateView;
        this.acceptButton = acceptButton;
        this.linksView = linksView;
        this.scrollView = scrollView;
        this.descriptionView = descriptionView;
        this.titleView = titleView;
    }

    public static SafetyNoticeDialogBinding inflate(LayoutInflater inflater,
                                                    ViewGroup root, boolean attachToRoot) {
        // The default component is discarded, so inflation always proceeds with a null binding
        // component.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot,
                null);
    }

    public static SafetyNoticeDialogBinding inflate(LayoutInflater inflater,
                                                    ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The layout id decides which binding class is created.
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.safetyNoticeDialog, root,
                attachToRoot, bindingComponent);
    }

    /**
     * The concrete binding implements this to store the model, observe it and schedule a rebind.
     */
    public abstract void setViewModel(SafetyNoticeDialogViewModel viewModel);
}
