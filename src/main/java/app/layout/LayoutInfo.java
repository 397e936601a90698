package app.layout;

/**
 * Utility interface for fetching information about layout.
 */
public interface LayoutInfo {
  /**
   * Implemented by LayoutManagerInfo, which folds per-span values into one position.
   */
  int getFirstVisiblePosition();
  int getFirstCompletelyVisiblePosition();
  int getOrientation();
  int getLastVisiblePosition();
  int getSpanCount();
  int getLastCompletelyVisiblePosition();
}
