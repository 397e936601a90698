/*
 * Shows a text row whose content is parsed as HTML. bindContent first applies the item's padding
 * overrides against the paddings the holder recorded from the layout. Then it either shows filter
 * matches coloured when the adapter has a filter, or parses the HTML and, when bold is set, runs
 * the result through DocumentFormatter. The holder reads the layout padding once at creation,
 * before any bind can change it.
 */
package app.items;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.holder.FlexibleItemHolder;
import app.res.ColorIds;
import app.res.ViewIds;
import app.res.LayoutIds;

import formatting.DocumentFormatter;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import eu.davidea.flexibleadapter.helpers.AnimatorHelper;

import highlight.TextHighlighter;

import java.io.Serializable;
import java.util.List;
import java.util.Locale;

public class SubTextItem extends SubTextBaseItem {

    /**
     * This is false until setBold is called, and it is checked on each bind.
     */
    private boolean bold;

    public SubTextItem(String id, CharSequence text) {
        super(id, text);
    }

    @Override
    public TextViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
        return new TextViewHolder(view, adapter);
    }

    public boolean getBold() {
        return bold;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    @Override
    public int getItemViewType() {
        return LayoutIds.subTextItem;
    }

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        bindContent(adapter, (FlexibleItemHolder)holder, position, payloads);
    }

    public void bindContent(FlexibleAdapter adapter, FlexibleItemHolder holder, int position, List payloads) {
        TextViewHolder tholder = (TextViewHolder) holder;
        // Padding overrides of the item replace the layout's vertical padding. They are applied on
        // each bind, as the holder may have been made for another item.
        int bottomPadding = tholder.layoutBottomPadding;
        // Null, not zero, means unset. With a layout bottom padding of 16 px and no override, 16
        // is used; an override of 0 gives 0.
        if (this.bottomPadding != null) {
            bottomPadding = this.bottomPadding;
        }
        int topPadding = tholder.layoutTopPadding;
        if (this.topPadding != null) {
            topPadding = this.topPadding;
        }
        // Left and right padding are kept as they are on the view.
        tholder.textView.setPadding(tholder.textView.getPaddingLeft(), topPadding, tholder.textView.getPaddingRight(), bottomPadding);
        // Converting to String drops any spans the CharSequence carried, so styling comes only
        // from the HTML parse below.
        String text = getPlainText();
        if (adapter.hasFilter()) {
            Context context = tholder.itemView.getContext();
            // In filter mode the plain text goes to the highlighter, so HTML parsing and bold
            // formatting are skipped.
            TextHighlighter.highlightText(tholder.textView, text, (String)adapter.getFilter(String.class), context.getResources().getColor(ColorIds.filterHighlight));
        }
        else {
            Spanned spanned = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY);
            if (getBold()) {
                // The cast assumes the Spanned returned by fromHtml is a SpannableStringBuilder.
                spanned = DocumentFormatter.applyFormatting((SpannableStringBuilder) spanned);
            }
            tholder.textView.setText(spanned);
        }
    }

    @Override
    public boolean filter(Serializable constraint) {
        return filter((String) constraint);
    }

    public boolean filter(String constraint) {
        // The item text is lowercased with the default locale and trimmed; the constraint is
        // compared as given. For example, " Note " matches "no" but not "No".
        return getPlainText().toLowerCase(Locale.getDefault()).trim().contains(constraint);
    }

    @Override
    public String toString() {
        return "SubTextItem[" + super.toString() + "]";
    }


    class TextViewHolder extends FlexibleItemHolder {
        public TextView textView;
        /** The layout's vertical padding, for items without overrides. */
        final int layoutTopPadding;
        final int layoutBottomPadding;

        public TextViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            this.textView = (TextView)view.findViewById(ViewIds.text);
            // The paddings are read here, before any bind, so they hold the layout's own values.
            // Reading them at bind time would pick up an earlier item's override.
            layoutTopPadding = textView.getPaddingTop();
            layoutBottomPadding = textView.getPaddingBottom();
        }

        @Override
        public float getActivationElevation() {
            // The row rises 4 dp when activated, converted to pixels for the device's density.
            return DocumentFormatter.dpToPx(itemView.getContext(), 4.0F);
        }

        @Override
        public void scrollAnimators(List payloads, int position, boolean isActivated) {
            AnimatorHelper.alphaAnimator(payloads, itemView, 0);
        }
    }
}
