/*
 * Reuses NoticeItemBinding's view mapping and binding for the download option row by passing the
 * component and root straight to its constructor; it adds no fields or methods.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of one download option row. The row has the storage location row's views (title,
 * subtitle, check icon) under the same tags, so it binds its NoticeViewModel the same way.
 */
public class ViewDownloadOptionsBinding extends NoticeItemBinding {

    public ViewDownloadOptionsBinding(@NonNull DataBindingComponent bindingComponent,
                                      @NonNull View root) {
        super(bindingComponent, root);
    }
}
