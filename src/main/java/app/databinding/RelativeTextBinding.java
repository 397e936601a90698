/*
 * Abstract binding for a RelativeLayout root with a title TextView and a bindable ActionHandler
 * model, which subclasses receive through setViewModel. The static inflate methods go through
 * inflateInternal with LayoutIds.relativeText, and the three-argument form supplies a null
 * component. MultiButtonBinding extends it and adds four buttons.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import actions.ActionHandler;
import app.res.LayoutIds;

public abstract class RelativeTextBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView title;

  @Bindable
  protected ActionHandler viewModel;

  protected RelativeTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout root, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.title = title;
  }

  /**
   * Implementations store the model in viewModel and decide how its changes reach the views.
   */
  public abstract void setViewModel(@Nullable ActionHandler viewModel);

  @NonNull
  public static RelativeTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static RelativeTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, LayoutIds.relativeText,
      root, attachToRoot, component);
  }
}
