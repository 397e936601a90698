/*
 * Holds the single web view reference for a layout whose root is that web view, leaving
 * construction to a subclass.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

public abstract class WebViewBinding extends ViewDataBinding {

    public final WebView webView;

    protected WebViewBinding(Object bindingComponent, View root, int localFieldCount,
                             WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.webView = webView;
    }
}
