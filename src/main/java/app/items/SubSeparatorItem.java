/*
 * Shows a separator row with no content, plain or emphasized. The variant is chosen only by which
 * layout the item reports. Binding does nothing because the layout alone draws the separator, and
 * a filter never matches it.
 */
package app.items;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.holder.FlexibleItemHolder;
import app.res.LayoutIds;

import eu.davidea.flexibleadapter.helpers.AnimatorHelper;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.io.Serializable;
import java.util.List;

public class SubSeparatorItem extends SubItem {
    private final boolean emphasized;

    public SubSeparatorItem(String id, boolean emphasized) {
        super(id);
        this.emphasized = emphasized;
    }

    @Override
    public int getItemViewType() {
        // Each variant is its own view type, so a reused holder never needs restyling.
        return emphasized ? LayoutIds.subSeparatorEmphasized : LayoutIds.subSeparator;
    }

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        bindContent(adapter, (FlexibleItemHolder)holder, position, payloads);
    }

    /**
     * There is nothing to bind; the layout chosen by getItemViewType carries the whole look.
     */
    public void bindContent(FlexibleAdapter adapter, FlexibleItemHolder holder, int position, List payloads) {
    }

    @Override
    public FlexibleItemHolder createViewHolder(View view, FlexibleAdapter adapter) {
        return new SubSeparatorItem.SeparatorViewHolder(view, adapter);
    }

    @Override
    public boolean filter(Serializable constraint) {
        return filter((String) constraint);
    }

    public boolean filter(String constraint) {
        // This always returns false, so separators are never matched by a filter.
        return false;
    }

    @Override
    public String toString() {
        return "SubSeparatorItem[" + super.toString() + "]";
    }

    static final class SeparatorViewHolder extends FlexibleItemHolder {
        public SeparatorViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
        }

        @Override
        public void scrollAnimators(List payloads, int position, boolean isActivated) {
            // Fades the row in from alpha 0 as it scrolls into view.
            AnimatorHelper.alphaAnimator(payloads, itemView, 0);
        }
    }
}
