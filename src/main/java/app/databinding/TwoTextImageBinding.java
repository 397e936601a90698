/*
 * Abstract binding for a search result row with title, subtitle and caption texts, an image and an
 * icon. These are kept as public final fields set once by the constructor, alongside a bindable
 * SearchResultItem. It declares neither a model setter nor inflate methods.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.search.SearchResultItem;

public abstract class TwoTextImageBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView caption;

  @Bindable
  protected SearchResultItem viewModel;

  protected TwoTextImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, TextView subtitle, ImageView image, ImageView icon, TextView caption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.subtitle = subtitle;
    this.image = image;
    this.icon = icon;
    this.caption = caption;
  }
}
