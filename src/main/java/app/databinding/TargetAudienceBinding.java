/*
 * Abstract binding that exposes a check box, its label and the LinearLayout container for one
 * TargetAudienceViewModel. TargetAudienceBindingImpl binds the model's flag to the check box in
 * both directions.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import fi.galrevel.pf.ui.safetynotices.TargetAudienceViewModel;

public abstract class TargetAudienceBinding extends ViewDataBinding {
    public final CheckBox checkBox;
    public final LinearLayout container;
    public final TextView labelText;
    /**
     * Set by the subclass's setViewModel, and read on each binding pass and by the check box
     * write-back.
     */
    protected TargetAudienceViewModel viewModel;

    protected TargetAudienceBinding(Object bindingComponent, View root, int localFieldCount, CheckBox checkBox, LinearLayout container, TextView labelText) {
        super(bindingComponent, root, localFieldCount);
        this.checkBox = checkBox;
        this.container = container;
        this.labelText = labelText;
    }
}
