/*
 * Abstract binding for the camera preview layout. It holds the CameraSourcePreview and the
 * RelativeLayout root as final fields and offers two static inflate entry points. Both inflate
 * methods end in inflateInternal with LayoutIds.cameraPreview, and the instance returned is
 * whichever binding the data-binding library maps to that layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutIds;
import fi.galrevel.pf.ui.barcode.ui.camera.CameraSourcePreview;

public abstract class CameraPreviewBinding extends ViewDataBinding {
  @NonNull
  public final CameraSourcePreview preview;

  @NonNull
  public final RelativeLayout root;

  protected CameraPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CameraSourcePreview preview, RelativeLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.preview = preview;
    this.root = root;
  }

  @NonNull
  public static CameraPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // The three-argument form delegates with a null component, so no custom DataBindingComponent
    // is supplied.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static CameraPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, LayoutIds.cameraPreview,
      root, attachToRoot, component);
  }
}
