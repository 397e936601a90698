/*
 * Abstract binding that exposes a message TextView and a ProgressBar for a ProgressViewModel.
 * ProgressBindingImpl implements setViewModel and updates both views from the model's observables.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import viewmodel.ProgressViewModel;

public abstract class ProgressBinding extends ViewDataBinding {
    public final TextView messageText;
    public final ProgressBar progressBar;
    /**
     * Set by the subclass's setViewModel and read on each binding pass.
     */
    protected ProgressViewModel viewModel;

    protected ProgressBinding(Object bindingComponent, View root, int localFieldCount, TextView messageText, ProgressBar progressBar) {
        super(bindingComponent, root, localFieldCount);
        this.messageText = messageText;
        this.progressBar = progressBar;
    }

    public abstract void setViewModel(ProgressViewModel progressViewModel);
}
