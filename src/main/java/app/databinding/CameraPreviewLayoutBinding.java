/*
 * Concrete binding for the camera preview layout. It has no bound variables, so its binding pass
 * only clears the dirty state. The constructor maps the view tree into a two-slot array, hands the
 * preview and root views to the parent, tags the root and calls invalidateAll. From then on
 * hasPendingBindings reports work until executeBindings runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ViewIds;
import fi.galrevel.pf.ui.barcode.ui.camera.CameraSourcePreview;

public class CameraPreviewLayoutBinding extends CameraPreviewBinding   {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

  @Nullable
  private static final SparseIntArray VIEW_IDS = new SparseIntArray();
  static {
    // Slot 0 of the mapped array holds the root and slot 1 the view with id ViewIds.cameraPreview;
    // the size 2 passed to mapBindings must cover the highest index used here.
    VIEW_IDS.put(ViewIds.cameraPreview, 1);
  }

  // Control Flags
  private long dirtyFlags = -1L;
  // End    Control Flags

  public CameraPreviewLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding
        .mapBindings(bindingComponent, root, 2, INCLUDES, VIEW_IDS));
  }
  private CameraPreviewLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (CameraSourcePreview) bindings[1]
        , (RelativeLayout) bindings[0]
        );
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        if (this.dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Any nonzero value marks bindings as pending; 1 is this layout's only flag.
        this.dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int index, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }
}
