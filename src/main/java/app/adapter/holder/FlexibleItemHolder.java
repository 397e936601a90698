/*
 * The base view holder for the list rows: it passes the view and FlexibleAdapter up to
 * FlexibleViewHolder and keeps the adapter for subclasses.
 */
package app.adapter.holder;

import android.view.View;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.viewholders.FlexibleViewHolder;

/**
 * FlexibleAdapter's view holder as the rows use it, with the adapter kept as {@code adapter}.
 */
public abstract class FlexibleItemHolder extends FlexibleViewHolder {
    /**
     * Raw-typed and kept so that subclasses can reach the adapter their row sits in.
     */
    protected final FlexibleAdapter adapter;

    public FlexibleItemHolder(View view, FlexibleAdapter adapter) {
        // Rows built this way are not sticky headers, so their view is used unwrapped.
        this(view, adapter, false);
    }

    /**
     * With stickyHeader the view is wrapped in a FrameLayout, so it can be lifted out as the sticky
     * header.
     */
    public FlexibleItemHolder(View view, FlexibleAdapter adapter, boolean stickyHeader) {
        super(view, adapter, stickyHeader);
        this.adapter = adapter;
    }

    /**
     * The adapter position, or the one saved while the holder was detached.
     */
    public final int getSafePosition() {
        // Final, so every row reports its position the same way.
        return getFlexibleAdapterPosition();
    }
}
