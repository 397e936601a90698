/*
 * Declares the about layout's binding: the views it exposes and the view model slot. A subclass
 * does the binding, and inflate creates the right one through the data-binding mappers for
 * activity_about.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import about.AboutController;
import app.res.LayoutIds;

/**
 * Base type for the about layout: the root and the about text; subclasses bind the controller's
 * button.
 */
public abstract class AboutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView aboutText;

  /**
   * Bindable and protected, so the subclass reads this field when it binds the button.
   */
  @Bindable
  protected AboutController viewModel;

  protected AboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout root, TextView aboutText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.aboutText = aboutText;
  }

  public abstract void setViewModel(@Nullable AboutController viewModel);

  @NonNull
  public static AboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Delegates with a null component, so the binding is created without one.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static AboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_about and lets the registered mappers pick the binding
    // class to create; the result is returned as AboutBinding.
    return inflateInternal(inflater, LayoutIds.activity_about,
      root, attachToRoot, component);
  }
}
