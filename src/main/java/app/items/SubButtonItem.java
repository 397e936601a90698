/*
 * Shows a row with one button that opens a table of HTML content under a title through the given
 * document actions. Binding only wires the click listener, and only when table HTML is present.
 * The button label comes from the layout. A click calls openTable with the stored HTML and title.
 * A filter never matches the row.
 */
package app.items;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.holder.FlexibleItemHolder;
import app.res.ViewIds;
import app.res.LayoutIds;

import documents.DocumentActions;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import eu.davidea.flexibleadapter.helpers.AnimatorHelper;

import java.io.Serializable;
import java.util.List;

public class SubButtonItem extends SubItem {

    private final String tableHtml;
    private final String title;
    private final DocumentActions documentActions;
    private final Context context;

    public SubButtonItem(String id, String tableHtml, String title, DocumentActions documentActions, Context context) {
        super(id);
        this.tableHtml = tableHtml;
        this.title = title;
        this.documentActions = documentActions;
        this.context = context;
    }

    /**
     * The clicked view is received only to fit the listener signature. The stored HTML and title
     * are passed on unchanged.
     */
    private void onClick(View view) {
        documentActions.openTable(tableHtml, title);
    }

    @Override
    public int getItemViewType() {
        return LayoutIds.subButtonItem;
    }

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        bindContent(adapter, (FlexibleItemHolder)holder, position, payloads);
    }

    public void bindContent(FlexibleAdapter adapter, FlexibleItemHolder holder, int position, List payloads) {
        // Without HTML there is nothing to open, so no listener is set. A recycled holder keeps
        // whatever listener it had before.
        if (tableHtml == null) {
            return;
        }

        SubButtonItem.ButtonViewHolder bholder = (SubButtonItem.ButtonViewHolder)holder;
        // The method reference is bound to this item, so each bind replaces the listener and a
        // click opens this item's table.
        bholder.button.setOnClickListener(this::onClick);
    }

    @Override
    public FlexibleItemHolder createViewHolder(View view, FlexibleAdapter adapter) {
        return new ButtonViewHolder(view, adapter);
    }

    @Override
    public boolean filter(Serializable constraint) {
        return filter((String) constraint);
    }

    public boolean filter(String constraint) {
        // This always returns false, so the button row is never matched by a filter.
        return false;
    }

    @Override
    public String toString() {
        return "SubTableItem[" + super.toString() + "]";
    }

    static final class ButtonViewHolder extends FlexibleItemHolder {
        public final Button button;

        public ButtonViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            button = (Button)view.findViewById(ViewIds.button);
        }

        @Override
        public void scrollAnimators(List payloads, int position, boolean isActivated) {
            // Fades the row in from alpha 0 as it scrolls into view.
            AnimatorHelper.alphaAnimator(payloads, itemView, 0);
        }
    }
}
