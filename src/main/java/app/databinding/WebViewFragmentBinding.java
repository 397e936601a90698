/*
 * Abstract binding that exposes a FrameLayout root and a WebView and inflates them through the
 * data binding library; it declares no variables.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import app.res.LayoutIds;

public abstract class WebViewFragmentBinding extends ViewDataBinding {
    /**
     * contentFrame fills the root slot, and webView fills the slot that WebViewFragmentBindingImpl
     * finds by id.
     */
    public final FrameLayout contentFrame;
    public final WebView webView;

    protected WebViewFragmentBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout contentFrame, WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.contentFrame = contentFrame;
        this.webView = webView;
    }

    /**
     * Inflates with a null binding component, after DataBindingUtil.getDefaultComponent().
     */
    public static WebViewFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflateInternal(layoutInflater, viewGroup, attachToRoot, null);
    }

    /**
     * Inflates LayoutIds.activity_table through ViewDataBinding.inflateInternal. attachToRoot
     * decides whether the root is added to viewGroup, and bindingComponent may be null.
     */
    public static WebViewFragmentBinding inflateInternal(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.inflateInternal(layoutInflater, LayoutIds.activity_table, viewGroup, attachToRoot, bindingComponent);
    }
}
