/*
 * Abstract base for a layout with a title TextView, an image and a subtitle TextView, and holds a
 * NoticeViewModel for subclasses to bind. Its constructor only passes the binding component, the
 * root and the observed-slot count to ViewDataBinding, then stores the three views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import viewmodel.NoticeViewModel;

public abstract class TextImageBinding extends ViewDataBinding {

    public final TextView title;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView subtitle;

    protected NoticeViewModel mViewModel;

    protected TextImageBinding(Object bindingComponent,
                               View root,
                               int localFieldCount,
                               TextView title,
                               ImageView image,
                               TextView subtitle) {
        // localFieldCount must cover every slot id a subclass passes to updateRegistration.
        super(bindingComponent, root, localFieldCount);

        this.title = title;
        this.image = image;
        this.subtitle = subtitle;
    }

}
