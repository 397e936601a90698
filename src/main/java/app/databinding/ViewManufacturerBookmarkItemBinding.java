/*
 * Reuses ViewBookmarkItemBinding's four-slot mapping, item variable and click actions for the
 * manufacturer bookmark row; the constructor only forwards the component and root.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of one manufacturer bookmark row. The row has the document bookmark row's views under
 * the same tags, so it binds its BookmarkItem the same way.
 */
public class ViewManufacturerBookmarkItemBinding extends ViewBookmarkItemBinding {

    public ViewManufacturerBookmarkItemBinding(@NonNull DataBindingComponent bindingComponent,
                                               @NonNull View root) {
        super(bindingComponent, root);
    }
}
