/*
 * Shows one shortage notification as a list row rendered in an embedded web view. The adapter gets
 * the layout from getItemViewType and wraps the inflated row with createViewHolder. It then calls
 * bindViewHolder, which hands off to bindContent. That method wraps the notification's title in a
 * fixed HTML page and loads it into the holder's web view. A filter never matches the row.
 */
package app.items;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.holder.FlexibleItemHolder;
import app.res.ViewIds;
import app.res.LayoutIds;

import formatting.DocumentFormatter;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import fi.galrevel.pf.model.shortagenotification.ShortageNotification;

import eu.davidea.flexibleadapter.helpers.AnimatorHelper;

import java.io.Serializable;
import java.util.List;

public class ShortageWebItem extends SubItem {
    /**
     * The %s is replaced by the notification title as is, so any markup in the title is rendered.
     * The stylesheet link is relative and is resolved against the base URL given at load time.
     */
    private static String htmlTemplate = "<link rel=\"stylesheet\" type=\"text/css\" href=\"shortagestyle.css\"/><body>%s</body>";
    private final ShortageNotification notification;
    private final Context context;

    public ShortageWebItem(String id, ShortageNotification notification, Context context) {
        super(id);
        this.notification = notification;
        this.context = context;
    }

    @Override
    public int getItemViewType() {
        return LayoutIds.shortageWebItem;
    }

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        bindContent(adapter, (FlexibleItemHolder)holder, position, payloads);
    }

    public void bindContent(FlexibleAdapter adapter, FlexibleItemHolder holder, int position, List payloads) {
        String html = String.format(htmlTemplate, notification.getTitle());
        // The cast holds only for holders made by this item's createViewHolder.
        WebViewHolder wholder = (WebViewHolder)holder;
        wholder.webView.getSettings().setJavaScriptEnabled(true);
        wholder.webView.getSettings().setBuiltInZoomControls(true);
        wholder.webView.getSettings().setDisplayZoomControls(false);
        // The asset base URL lets the relative stylesheet link load shortagestyle.css from the
        // app's assets.
        wholder.webView.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF-8", "");
    }

    @Override
    public FlexibleItemHolder createViewHolder(View view, FlexibleAdapter adapter) {
        return new WebViewHolder(view, adapter);
    }

    @Override
    public boolean filter(Serializable constraint) {
        return filter((String) constraint);
    }

    public boolean filter(String constraint) {
        // This always returns false, so no filter constraint ever selects this row.
        return false;
    }

    class WebViewHolder extends FlexibleItemHolder {
        public WebView webView;
        WebViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            webView = view.findViewById(ViewIds.webView);
        }

        @Override
        public float getActivationElevation() {
            // The row rises 4 dp when activated, converted to pixels for the device's density.
            return DocumentFormatter.dpToPx(itemView.getContext(), 4.0F);
        }

        @Override
        public void scrollAnimators(List payloads, int position, boolean isActivated) {
            // Adds an alpha animation starting from 0, so the row fades in as it scrolls into
            // view.
            AnimatorHelper.alphaAnimator(payloads, itemView, 0);
        }
    }
}
