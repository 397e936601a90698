/*
 * Shows a section header whose text is HTML, in one of two layouts depending on whether it is
 * highlighted. When the adapter has a filter, bindContent shows the text with filter matches
 * coloured. Otherwise it parses the HTML and, when markup is set, passes the result through
 * DocumentFormatter. Highlighted headers get a coloured background, and the others get an
 * underline and no background. The filter matches headers whose lowercased, trimmed text contains
 * the constraint.
 */
package app.items;

import android.content.Context;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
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

public class SubHeaderItem extends SubItem {

    /**
     * The constructor does not set this, so it is false until setMarkup is called. It is read on
     * each bind.
     */
    private boolean markup;
    private final String text;
    private final boolean highlighted;

    public SubHeaderItem(String id, String text, boolean highlighted) {
        super(id);
        this.text = text;
        this.highlighted = highlighted;
    }

    public boolean getMarkup() {
        return markup;
    }

    public void setMarkup(boolean markup) {
        this.markup = markup;
    }

    @Override
    public int getItemViewType() {
        // Two layout types mean the adapter keeps separate holders for highlighted and plain
        // headers.
        return highlighted ? LayoutIds.subHeaderHighlighted : LayoutIds.subHeader;
    }

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        bindContent(adapter, (FlexibleItemHolder)holder, position, payloads);
    }

    public void bindContent(FlexibleAdapter adapter, FlexibleItemHolder holder, int position, List payloads) {
        SubHeaderItem.HeaderViewHolder hholder = (SubHeaderItem.HeaderViewHolder) holder;
        if (adapter.hasFilter()) {
            Context context = hholder.itemView.getContext();
            // In filter mode the raw text goes to the highlighter, so HTML parsing and markup
            // formatting are both skipped.
            TextHighlighter.highlightText(hholder.textView, getText(), (String)adapter.getFilter(String.class), context.getResources().getColor(ColorIds.filterHighlight));
        }
        else {
            Spanned text = HtmlCompat.fromHtml(getText(), HtmlCompat.FROM_HTML_MODE_LEGACY);
            if (getMarkup()) {
                // The cast assumes the Spanned returned by fromHtml is a SpannableStringBuilder.
                text = DocumentFormatter.applyFormatting((SpannableStringBuilder) text);
            }
            hholder.textView.setText(text);
        }

        if(highlighted) {
            hholder.itemView.setBackgroundColor(ContextCompat.getColor(hholder.itemView.getContext(), ColorIds.highlightedBackground));
        }
        else {
            // The flag is ORed into the existing paint flags. A plain header's holder never
            // receives a highlighted item because the two use different view types, so the flag
            // never needs clearing.
            hholder.textView.setPaintFlags(hholder.textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            // Setting null removes any background from the row.
            hholder.itemView.setBackground(null);
        }
    }

    @Override
    public SubHeaderItem.HeaderViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
        return new SubHeaderItem.HeaderViewHolder(view, adapter);
    }

    @Override
    public boolean filter(Serializable constraint) {
        return filter((String) constraint);
    }

    public String getText() { return text; }

    public boolean filter(String constraint) {
        // Null text never matches. Only the header text is lowercased with the default locale and
        // trimmed; the constraint is used as given. For example, " Dosage " becomes "dosage",
        // which matches "dos" but not "Dos".
        return getText() != null && getText().toLowerCase(Locale.getDefault())
                .trim().contains(constraint);
    }

    @Override
    public String toString() {
        return "SubHeaderItem[" + super.toString() + "]";
    }

    static class HeaderViewHolder extends FlexibleItemHolder {
        public TextView textView;

        public HeaderViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            this.textView = (TextView)view.findViewById(ViewIds.text);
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
