/*
 * Abstract binding for a screen with title and subtitle texts, a logo and an icon image, and a
 * StepProgressBar, all exposed as public final fields set once in the constructor. It also keeps a
 * bindable SplashViewModel that subclasses must accept through setViewModel. Unlike several
 * sibling bases, it offers no static inflate methods.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.marcok.stepprogressbar.StepProgressBar;

import fi.galrevel.pf.ui.splash.SplashViewModel;

public abstract class StepProgressBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final StepProgressBar progressBar;

  @Bindable
  protected SplashViewModel viewModel;

  protected StepProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, TextView subtitle, ImageView logo, ImageView icon,
      StepProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.subtitle = subtitle;
    this.logo = logo;
    this.icon = icon;
    this.progressBar = progressBar;
  }

  public abstract void setViewModel(@Nullable SplashViewModel viewModel);
}
