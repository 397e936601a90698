/*
 * Shows a safety notice summary with an underlined title, a subtitle and an optional body; tapping
 * the row opens the full notice in a dialog. Binding hides the body when it is null or empty. The
 * click handler builds the dialog from the stored notice and shows it through the support fragment
 * manager of the activity hosting the row. Filtering never matches.
 */
package app.items;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import eu.davidea.flexibleadapter.helpers.AnimatorHelper;
import app.adapter.holder.FlexibleItemHolder;
import app.res.LayoutIds;
import app.res.ViewIds;
import formatting.DocumentFormatter;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import fi.galrevel.pf.model.safetynotice.SafetyNotice;
import fi.galrevel.pf.ui.safetynotices.SafetyNoticeDialogFragment;

import java.io.Serializable;
import java.util.List;

public class SubNoticeItem extends SubItem {
    private final CharSequence title;
    private final String subtitle;
    private final CharSequence body;
    private final SafetyNotice notice;

    public SubNoticeItem(String id, CharSequence title, String subtitle, CharSequence body,
                         SafetyNotice notice) {
        super(id);
        this.title = title;
        this.subtitle = subtitle;
        this.body = body;
        this.notice = notice;
    }

    private void onNoticeClicked(SafetyNoticeViewHolder holder, View view) {
        showNoticeDialog(holder);
    }

    private void showNoticeDialog(SafetyNoticeViewHolder holder) {
        // The dialog is built from the full notice object, not from the summary texts shown in the
        // row.
        SafetyNoticeDialogFragment dialog = SafetyNoticeDialogFragment.createDialog(notice);
        // The row's context must be an AppCompatActivity; any other context fails this cast.
        final AppCompatActivity activity = (AppCompatActivity) holder.itemView.getContext();
        // Shown without a tag.
        dialog.show(activity.getSupportFragmentManager(), null);
    }

    @Override
    public int getLayoutRes() {
        return LayoutIds.item_sub_safety_notice;
    }

    @Override
    public boolean filter(Serializable constraint) {
        return filter((String) constraint);
    }

    @Override
    public void onBindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        bindViewHolder(adapter, (FlexibleItemHolder) holder, position, payloads);
    }

    public void bindViewHolder(FlexibleAdapter adapter, FlexibleItemHolder holder, int position, List payloads) {
        SafetyNoticeViewHolder noticeHolder = (SafetyNoticeViewHolder) holder;
        noticeHolder.titleView.setText(title);
        noticeHolder.subtitleView.setText(subtitle);

        // Null and an empty body are both treated as no body, and the view is removed from the
        // layout.
        if (!TextUtils.isEmpty(body)) {
            noticeHolder.bodyView.setText(body);
            noticeHolder.bodyView.setVisibility(View.VISIBLE);
        } else {
            noticeHolder.bodyView.setVisibility(View.GONE);
        }

        // makes textview underlined
        noticeHolder.titleView.setPaintFlags(noticeHolder.titleView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // Each bind replaces the listener, so a reused row opens the notice of the item bound
        // last.
        noticeHolder.container.setOnClickListener(v -> this.onNoticeClicked(noticeHolder, v));
    }

    @Override
    public FlexibleItemHolder createViewHolder(View view, FlexibleAdapter adapter) {
        return new SafetyNoticeViewHolder(view, adapter);
    }

    public boolean filter(String constraint) {
        // Never matches, so a filter hides this row.
        return false;
    }

    /**
     * Inner class, so each holder also keeps a reference to the item that created it.
     */
    class SafetyNoticeViewHolder extends FlexibleItemHolder {
        public ViewGroup container;
        public TextView titleView;
        public TextView subtitleView;
        public TextView bodyView;

        SafetyNoticeViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            container = view.findViewById(ViewIds.notice_container);
            titleView = view.findViewById(ViewIds.notice_title);
            subtitleView = view.findViewById(ViewIds.notice_subtitle);
            // The body view is found by the shared sub_text id.
            bodyView = view.findViewById(ViewIds.sub_text);
        }

        @Override
        public float getActivationElevation() {
            // Raises the row by 4 dp when activated.
            return DocumentFormatter.dpToPx(itemView.getContext(), 4f);
        }

        @Override
        public void scrollAnimators(List payloads, int index, boolean wasInserted) {
            // Rows fade in from alpha 0 as they scroll into view.
            AnimatorHelper.alphaAnimator(payloads, itemView, 0f);
        }
    }
}
