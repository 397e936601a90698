/*
 * Holds the footer layout's two views for a subclass to fill in; the constructor only passes the
 * component, root and field count on to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for the navigation drawer's footer, included into the drawer layout. It has no
 * variables; DrawerActivity writes the "last updated" text itself.
 */
public abstract class NavFooterBinding extends ViewDataBinding {

    public final LinearLayout footer;
    public final TextView lastUpdatedText;

    /**
     * localFieldCount is the number of observed fields, and NavFooterBindingImpl passes 0.
     */
    protected NavFooterBinding(Object bindingComponent, View root, int localFieldCount,
                               LinearLayout footer, TextView lastUpdatedText) {
        super(bindingComponent, root, localFieldCount);
        this.footer = footer;
        this.lastUpdatedText = lastUpdatedText;
    }
}
