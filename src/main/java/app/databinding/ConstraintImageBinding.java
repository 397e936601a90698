/*
 * Abstract base that exposes the six views of an icon-and-label row as public final fields: a
 * background view, label and sub-label text, the icon, badge text and the ConstraintLayout
 * container. Each is assigned once from the constructor arguments, so subclasses choose which
 * mapped view fills each field. It declares no bound variable.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintImageBinding extends ViewDataBinding {
  @NonNull
  public final View background;

  @NonNull
  public final TextView label;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView subLabel;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView badge;

  protected ConstraintImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View background, TextView label, ImageView icon, TextView subLabel,
      ConstraintLayout container, TextView badge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.label = label;
    this.icon = icon;
    this.subLabel = subLabel;
    this.container = container;
    this.badge = badge;
  }
}
