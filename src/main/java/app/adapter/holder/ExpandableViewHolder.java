/*
 * Abstract list-row holder that expands or collapses its own item in the adapter in response to
 * clicks, long clicks and action-state changes. Subclasses choose which gestures act through three
 * abstract flags. Each handler first checks the adapter's state for the item's position and then
 * always calls the superclass handler.
 */
package app.adapter.holder;

import android.view.View;

public abstract class ExpandableViewHolder extends FlexibleItemHolder {

  public ExpandableViewHolder(
      View view, eu.davidea.flexibleadapter.FlexibleAdapter adapter, boolean associatedItemListener) {
    super(view, adapter, associatedItemListener);
  }

  protected abstract boolean isCollapsibleOnClick();

  protected abstract boolean isExpandableOnClick();

  protected abstract boolean isCollapsibleOnLongClick();

  /**
   * Passed as the second argument to adapter.expand and adapter.collapse; subclasses override it
   * to change that argument.
   */
  protected boolean shouldNotifyChildren() {
    return false;
  }

  protected void collapseItem(int position) {
    adapter.collapse(position, shouldNotifyChildren());
    // Bring the item back when it has moved out of view
    if (itemView.getX() < 0 || itemView.getY() < 0) {
      adapter.getRecyclerView().scrollToPosition(position);
    }
  }

  @Override
  public void onActionStateChanged(int position, int direction) {
    // The expanded check uses getSafePosition, but the collapse uses the position passed in.
    if (adapter.isExpanded(getSafePosition())) {
      collapseItem(position);
    }
    super.onActionStateChanged(position, direction);
  }

  protected void expandItem(int position) {
    adapter.expand(position, shouldNotifyChildren());
  }

  protected void toggleExpansion() {
    final int pos = getSafePosition();
    // Collapsing takes priority; an item is expanded only when it is not expanded-and-collapsible
    // and is not selected.
    if (isCollapsibleOnClick() && adapter.isExpanded(pos)) {
      collapseItem(pos);
    } else if (isExpandableOnClick() && !adapter.isSelected(pos)) {
      expandItem(pos);
    }
  }

  @Override
  public void onClick(View view) {
    if (adapter.isItemEnabled(getSafePosition())) {
      toggleExpansion();
    }
    // The superclass click handling runs even when the item is disabled.
    super.onClick(view);
  }

  @Override
  public boolean onLongClick(View view) {
    final int pos = getSafePosition();
    if (adapter.isItemEnabled(pos) && isCollapsibleOnLongClick()) {
      collapseItem(pos);
    }
    return super.onLongClick(view);
  }
}
