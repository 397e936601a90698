/*
 * Shows an info row with an icon, a title, an optional subtitle and a footer. The holder looks up
 * the four views once and makes the title and footer respond to taps on links. On each bind,
 * bindContent copies the item's values into those views and hides the subtitle when it is empty. A
 * filter never matches the row.
 */
package app.items;

import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.holder.FlexibleItemHolder;
import app.res.ViewIds;
import app.res.LayoutIds;

import formatting.DocumentFormatter;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import eu.davidea.flexibleadapter.helpers.AnimatorHelper;

import java.io.Serializable;
import java.util.List;

public class SubInfoItem extends SubItem {
    private final CharSequence title;
    private final CharSequence subtitle;
    private final CharSequence footer;
    /**
     * This holds a resource id for the icon. It is set only in the constructor.
     */
    private int iconResource;

    public SubInfoItem(String id, CharSequence title, int iconResource, CharSequence subtitle, CharSequence footer) {
        super(id);
        this.title = title;
        this.iconResource = iconResource;
        this.subtitle = subtitle;
        this.footer = footer;
    }

    @Override
    public int getItemViewType() {
        return LayoutIds.subInfoItem;
    }

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        bindContent(adapter, (FlexibleItemHolder)holder, position, payloads);
    }

    public void bindContent(FlexibleAdapter adapter, FlexibleItemHolder holder, int position, List payloads) {
        InfoViewHolder iholder = (InfoViewHolder) holder;
        iholder.titleView.setText(title);
        iholder.iconView.setImageResource(iconResource);
        // A null or zero-length subtitle is set to GONE so it takes no space. Visibility is set in
        // both branches because a recycled holder may have been hidden by another item.
        if (!TextUtils.isEmpty(subtitle)) {
            iholder.subtitleView.setText(subtitle);
            iholder.subtitleView.setVisibility(View.VISIBLE);
        }
        else {
            iholder.subtitleView.setVisibility(View.GONE);
        }
        // The footer is set even when empty, and unlike the subtitle it stays visible.
        iholder.footerView.setText(footer);
    }

    @Override
    public FlexibleItemHolder createViewHolder(View view, FlexibleAdapter adapter) {
        return new InfoViewHolder(view, adapter);
    }

    @Override
    public boolean filter(Serializable constraint) {
        return filter((String) constraint);
    }

    public boolean filter(String constraint) {
        // This always returns false, so info rows are never matched by a filter.
        return false;
    }

    class InfoViewHolder extends FlexibleItemHolder {
        public TextView titleView;
        public ImageView iconView;
        public TextView subtitleView;
        public TextView footerView;

        InfoViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            titleView = (TextView)view.findViewById(ViewIds.title);
            // LinkMovementMethod lets clickable spans in the title respond to taps. It is set once
            // here because the holder keeps the same view across binds.
            titleView.setMovementMethod(new LinkMovementMethod());
            iconView = view.findViewById(ViewIds.icon);
            // The subtitle uses the view with id text.
            subtitleView = (TextView)view.findViewById(ViewIds.text);
            footerView = (TextView)view.findViewById(ViewIds.footer);
            footerView.setMovementMethod(new LinkMovementMethod());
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
