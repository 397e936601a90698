/*
 * Reports the visible positions, orientation and span count for linear, grid and staggered grid
 * layout managers. When built from a RecyclerView, it reads the view's current layout manager on
 * every call, so a replaced manager is picked up; when built from a manager, it keeps using that
 * one. For staggered grids it combines the per-span results, taking the minimum for first
 * positions and the maximum for last positions. Any other manager must be a LinearLayoutManager,
 * because the non-staggered branches cast to it.
 */
package app.layout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class LayoutManagerInfo implements LayoutInfo {
  protected RecyclerView recyclerView;
  protected RecyclerView.LayoutManager layoutManager;

  public LayoutManagerInfo(RecyclerView recyclerView) {
    // this(...) must come first, so the view is stored afterwards; from then on getLayoutManager
    // prefers the view's current manager over the stored one.
    this(recyclerView.getLayoutManager());
    this.recyclerView = recyclerView;
  }

  public LayoutManagerInfo(RecyclerView.LayoutManager layoutManager) {
    this.layoutManager = layoutManager;
  }

  private RecyclerView.LayoutManager getLayoutManager() {
    if (recyclerView != null) {
      return recyclerView.getLayoutManager();
    }
    return this.layoutManager;
  }

  @Override
  public int getFirstVisiblePosition() {
    RecyclerView.LayoutManager layoutManager = getLayoutManager();
    if (layoutManager instanceof StaggeredGridLayoutManager) {
      StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
      // Takes the smallest first position over all spans. For example, per-span values [4, 2, 7]
      // give 2.
      int firstVisiblePosition = staggeredGridLayoutManager.findFirstVisibleItemPositions(null)[0];
      for (int i = 1; i < getSpanCount(); i++) {
        final int cellVisiblePosition = staggeredGridLayoutManager.findFirstVisibleItemPositions(null)[i];
        if (cellVisiblePosition < firstVisiblePosition) {
          firstVisiblePosition = cellVisiblePosition;
        }
      }
      return firstVisiblePosition;
    }
    // GridLayoutManager extends LinearLayoutManager, so grids pass this cast as well.
    return ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
  }

  @Override
  public int getFirstCompletelyVisiblePosition() {
    RecyclerView.LayoutManager layoutManager = getLayoutManager();
    if (layoutManager instanceof StaggeredGridLayoutManager) {
      StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
      // Same minimum over spans as getFirstVisiblePosition, applied to the completely visible positions.
      int firstCompletelyVisiblePosition = staggeredGridLayoutManager.findFirstCompletelyVisibleItemPositions(null)[0];
      for (int i = 1; i < getSpanCount(); i++) {
        final int cellVisiblePosition = staggeredGridLayoutManager.findFirstCompletelyVisibleItemPositions(null)[i];
        if (cellVisiblePosition < firstCompletelyVisiblePosition) {
          firstCompletelyVisiblePosition = cellVisiblePosition;
        }
      }
      return firstCompletelyVisiblePosition;
    }
    return ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition();
  }

  @Override
  public int getOrientation() {
    RecyclerView.LayoutManager layoutManager = getLayoutManager();
    if (layoutManager instanceof LinearLayoutManager) {
      return ((LinearLayoutManager) layoutManager).getOrientation();
    } else if (layoutManager instanceof StaggeredGridLayoutManager) {
      return ((StaggeredGridLayoutManager) layoutManager).getOrientation();
    }
    // Managers that are neither linear nor staggered are treated as vertical.
    return LinearLayoutManager.VERTICAL;
  }

  @Override
  public int getLastVisiblePosition() {
    RecyclerView.LayoutManager layoutManager = getLayoutManager();
    if (layoutManager instanceof StaggeredGridLayoutManager) {
      StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
      // Takes the largest last position over all spans. For example, per-span values [10, 13, 11]
      // give 13.
      int lastVisiblePosition = staggeredGridLayoutManager.findLastVisibleItemPositions(null)[0];
      for (int i = 1; i < getSpanCount(); i++) {
        final int cellVisiblePosition = staggeredGridLayoutManager.findLastVisibleItemPositions(null)[i];
        if (cellVisiblePosition > lastVisiblePosition) {
          lastVisiblePosition = cellVisiblePosition;
        }
      }
      return lastVisiblePosition;
    }
    return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
  }

  @Override
  public int getSpanCount() {
    RecyclerView.LayoutManager layoutManager = getLayoutManager();
    if (layoutManager instanceof GridLayoutManager) {
      return ((GridLayoutManager) layoutManager).getSpanCount();
    } else if (layoutManager instanceof StaggeredGridLayoutManager) {
      return ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
    }
    // Plain linear managers count as one span.
    return 1;
  }

  @Override
  public int getLastCompletelyVisiblePosition() {
    RecyclerView.LayoutManager layoutManager = getLayoutManager();
    if (layoutManager instanceof StaggeredGridLayoutManager) {
      StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
      // Same maximum over spans as getLastVisiblePosition, applied to the completely visible
      // positions.
      int lastCompletelyVisiblePosition = staggeredGridLayoutManager.findLastCompletelyVisibleItemPositions(null)[0];
      for (int i = 1; i < getSpanCount(); i++) {
        final int cellVisiblePosition = staggeredGridLayoutManager.findLastCompletelyVisibleItemPositions(null)[i];
        if (cellVisiblePosition > lastCompletelyVisiblePosition) {
          lastCompletelyVisiblePosition = cellVisiblePosition;
        }
      }
      return lastCompletelyVisiblePosition;
    }
    return ((LinearLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition();
  }
}
