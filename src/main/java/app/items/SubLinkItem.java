/*
 * Shows a text row whose links respond to taps, using SubTextBaseItem's text and optional padding
 * overrides. Binding sets the text and the vertical padding, taking each override where given and
 * otherwise the padding the holder read from the layout. Filtering never matches.
 */
package app.items;

import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import eu.davidea.flexibleadapter.helpers.AnimatorHelper;
import app.adapter.holder.FlexibleItemHolder;
import app.res.LayoutIds;
import app.res.ViewIds;
import formatting.DocumentFormatter;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.io.Serializable;
import java.util.List;

public class SubLinkItem extends SubTextBaseItem {

    public SubLinkItem(String id, CharSequence text) {
        super(id, text);
    }

    @Override
    public LinkViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
        return new LinkViewHolder(view, adapter);
    }

    @Override
    public int getLayoutRes() {
        return LayoutIds.item_sub_link;
    }

    @Override
    public boolean filter(Serializable constraint) {
        return filter((String) constraint);
    }

    @Override
    public void onBindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        bindViewHolder(adapter, (FlexibleItemHolder) holder, position, payloads);
    }

    @Override
    public String toString() {
        return "SubLinkItem[" + super.toString() + "]";
    }

    public void bindViewHolder(FlexibleAdapter adapter, FlexibleItemHolder holder, int position, List payloads) {
        // The cast is unchecked; the holder must come from createViewHolder.
        final LinkViewHolder h = (LinkViewHolder) holder;
        h.textView.setText(getText());

        int defaultBottomPadding = h.layoutBottomPadding;

        // Overrides are applied on each bind, as the holder may have been made for another item.
        if (bottomPadding != null) {
            defaultBottomPadding = bottomPadding;
        }

        // Top padding follows the same rule as the bottom: override if set, else the layout's
        // value.
        int defaultTopPadding = h.layoutTopPadding;

        if (topPadding != null) {
            defaultTopPadding = topPadding;
        }

        // Horizontal padding stays, vertical padding uses the overrides where given
        h.textView.setPadding(h.textView.getPaddingLeft(), defaultTopPadding, h.textView.getPaddingRight(), defaultBottomPadding);
    }

    public boolean filter(String constraint) {
        // Never matches, so a filter hides this row.
        return false;
    }

    /**
     * Inner class, so each holder also keeps a reference to the item that created it.
     */
    class LinkViewHolder extends FlexibleItemHolder {
        public TextView textView;
        /** The layout's vertical padding, for items without overrides. */
        final int layoutTopPadding;
        final int layoutBottomPadding;

        LinkViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            textView = view.findViewById(ViewIds.sub_text);
            // Makes link spans in the text clickable and lets the view handle their taps.
            textView.setMovementMethod(new LinkMovementMethod());
            // Read here, before any bind overwrites the padding, so these stay the layout's
            // values.
            layoutTopPadding = textView.getPaddingTop();
            layoutBottomPadding = textView.getPaddingBottom();
        }

        @Override
        public float getActivationElevation() {
            // Raises the row by 4 dp when activated.
            return DocumentFormatter.dpToPx(itemView.getContext(), 4f);
        }

        @Override
        public void scrollAnimators(List payloads, int index, boolean wasInserted) {
            AnimatorHelper.alphaAnimator(payloads, itemView, 0f);
        }
    }
}
