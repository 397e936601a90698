/*
 * Abstract base for a safety notice row whose only state is a bindable SafetyInformationItem; it
 * exposes no views, so subclasses keep their own.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import fi.galrevel.pf.ui.safetynotices.SafetyInformationItem;

public abstract class SafetyNoticeBinding extends ViewDataBinding {
  @Bindable
  protected SafetyInformationItem item;

  protected SafetyNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
