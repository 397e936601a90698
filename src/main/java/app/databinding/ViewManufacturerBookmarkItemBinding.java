package app.databinding;
// TEMP STUB
public class ViewManufacturerBookmarkItemBinding extends androidx.databinding.ViewDataBinding {
    public ViewManufacturerBookmarkItemBinding(androidx.databinding.DataBindingComponent c, android.view.View v) { super(c, v, 0); }
    @Override protected void executeBindings() {}
    @Override public void invalidateAll() {}
    @Override public boolean hasPendingBindings() { return false; }
    @Override public boolean setVariable(int id, Object v) { return false; }
    @Override protected boolean onFieldChange(int a, Object b, int c) { return false; }
}
