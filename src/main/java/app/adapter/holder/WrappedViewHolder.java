package app.adapter.holder;

import android.view.View;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import eu.davidea.flexibleadapter.FlexibleAdapter;

abstract class WrappedViewHolder extends RecyclerView.ViewHolder {
    private int savedPosition = -1;
    private View wrappedView;

    WrappedViewHolder(View view, final FlexibleAdapter adapter, boolean associatedItemListener) {
        // The wrapper must exist before super runs, so it is built inline. Without
        // associatedItemListener the view itself is itemView and wrappedView stays null.
        super(associatedItemListener ? new FrameLayout(view.getContext()) : view);
        if (associatedItemListener) {
            // Wrap the view in a FrameLayout and carry its elevation over to the wrapper
            this.itemView.setLayoutParams(adapter.getRecyclerView().getLayoutManager().generateLayoutParams(view.getLayoutParams()));
            ((FrameLayout) this.itemView).addView(view);

            float elevation = ViewCompat.getElevation(view);
            // Background and elevation are copied only when the view has a positive elevation.
            if (elevation > 0.0f) {
                ViewCompat.setBackground(this.itemView, view.getBackground());
                ViewCompat.setElevation(this.itemView, elevation);
            }
            this.wrappedView = view;
        }
    }

    public View getContentView() {
        return this.wrappedView != null ? this.wrappedView : this.itemView;
    }

    /**
     * Returns getAdapterPosition() unless it is -1, then the last value passed to setSavedPosition, which starts at
     * -1.
     */
    public final int getSafePosition() {
        int currentPos = getAdapterPosition();
        return currentPos == -1 ? this.savedPosition : currentPos;
    }

    public void setSavedPosition(int savedPosition) {
        this.savedPosition = savedPosition;
    }
}
