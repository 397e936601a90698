/*
 * Declares the web frame layout's container and web view references, and provides inflate helpers
 * that create the concrete binding through the data binding framework. The layout has no
 * variables, so there is no view-model slot or setter.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutIds;

public abstract class WebFrameBinding extends ViewDataBinding {

    public final FrameLayout frameLayout;
    public final WebView webView;

    /**
     * The frame is the layout root and the web view is inside it. The subclass passes both from
     * its slot array.
     */
    protected WebFrameBinding(Object bindingComponent, View root, int localFieldCount,
                              FrameLayout frameLayout, WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.frameLayout = frameLayout;
        this.webView = webView;
    }

    public static WebFrameBinding inflate(LayoutInflater inflater,
                                          ViewGroup root, boolean attachToRoot) {
        // The default component is discarded, so inflation always proceeds with a null binding
        // component.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot,
                null);
    }

    public static WebFrameBinding inflate(LayoutInflater inflater,
                                          ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The layout id decides which binding class the framework creates.
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.webFrame, root, attachToRoot,
                bindingComponent);
    }
}
