/*
 * Each bridge forwards to its partner: only the layout pair forwards both ways, while the bind and
 * span pairs go one way and end in a default.
 */
package app.list;

import androidx.recyclerview.widget.RecyclerView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;

import java.util.List;

/**
 * Base of every row in the sectioned lists. The items are written in two flavours of FlexibleAdapter's
 * item API: some override getItemViewType and bindViewHolder, others getLayoutRes and
 * onBindViewHolder. Each pair is joined here, so the adapter reaches the one a subclass overrides.
 * A subclass must override one name of the layout pair, or the two call each other forever.
 */
public abstract class FlexibleItem extends AbstractFlexibleItem {

    /**
     * The layout is also the view type, so items sharing a layout share their view holders.
     */
    @Override
    public int getLayoutRes() {
        // With neither layout method overridden, each call recurses into the other until
        // StackOverflowError.
        return getItemViewType();
    }

    @Override
    public int getItemViewType() {
        return getLayoutRes();
    }

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        onBindViewHolder(adapter, holder, position, payloads);
    }

    /**
     * Binds nothing by default, so an item overriding neither bind method leaves its layout
     * unfilled.
     */
    public void onBindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
    }

    /**
     * Rows take one span unless a subclass says otherwise; the grid's span count and the position do
     * not matter to any item.
     */
    @Override
    public int getSpanSize(int spanCount, int position) {
        // Drops both arguments; an item wanting more spans overrides the no-argument form.
        return getSpanSize();
    }

    public int getSpanSize() {
        return 1;
    }
}
