/*
 * Smooth scroller that scrolls the target item to the start of the list. It picks the scroll
 * direction by comparing the target with the first visible position from LayoutManagerInfo, and
 * sets the speed from millisPerInch and the screen density.
 */
package app.layout;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class PositionSmoothScroller extends LinearSmoothScroller {
  /**
   * Static and public, so changing it changes the speed of every instance.
   */
  public static float millisPerInch = 100f;
  /**
   * A single PointF is reused and returned by each computeScrollVectorForPosition call.
   */
  private PointF direction = new PointF(0f,0f);
  private LayoutInfo layoutInfo;

  public PositionSmoothScroller(Context context, RecyclerView.LayoutManager layoutManager) {
    super(context);
    // Wraps the manager itself rather than a RecyclerView, so it keeps reporting on this manager
    // even if the view's manager is replaced.
    layoutInfo = new LayoutManagerInfo(layoutManager);
  }

  @Override protected int getVerticalSnapPreference() {
    return SNAP_TO_START;
  }

  // Direction towards the target position along the layout's orientation
  @Override
  public PointF computeScrollVectorForPosition (int targetPos) {
    // Targets before the first visible item scroll backward (-1); all others, including the first
    // visible item itself, scroll forward (+1).
    int axis = (targetPos < layoutInfo.getFirstVisiblePosition()) ? -1 : 1;
    if (layoutInfo.getOrientation() == LinearLayoutManager.HORIZONTAL) {
      direction.set(axis, 0f);
    } else {
      direction.set(0f, axis);
    }
    return direction;
  }

  //Set the speed of smooth scroll here, currently set to 100 millisecond per inch
  @Override
  protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
    // Gives milliseconds per pixel. At 480 dpi, 100 / 480 ≈ 0.208 ms per pixel, so 1000 pixels
    // take about 208 ms.
    return millisPerInch / displayMetrics.densityDpi;
  }
}
