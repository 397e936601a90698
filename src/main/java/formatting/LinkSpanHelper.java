/*
 * Builds link text into a SpannableStringBuilder that the caller owns. appendLink appends a
 * caption and wraps exactly that caption in a URLSpan. The span's click first calls the tracker,
 * then lets URLSpan open the address. Plain suffixes and the line break are appended after the
 * span, so they are not part of the link.
 */
package formatting;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.URLSpan;
import android.view.View;

import app.headers.Tracker;

/**
 * Appends tappable links to text. A tap is reported to the tracker, then opens the address.
 */
public final class LinkSpanHelper {

    private LinkSpanHelper() {
    }

    /**
     * Appends the title as a link to url, followed by the kind of file for PDFs and videos, and by a
     * line break when separator is set. Without a title the address itself is shown.
     */
    public static void appendLink(SpannableStringBuilder builder, String title, final String url,
                                  DocumentFormatter.LinkType type, boolean separator, final Tracker tracker) {
        // TextUtils.isEmpty is true for both null and "", so either kind of missing title shows
        // the url as the caption.
        String caption = TextUtils.isEmpty(title) ? url : title;
        // The start is taken before appending, so the span covers only the caption; for example, a
        // builder of length 10 and the caption "Guide" give a span from 10 to 15.
        int start = builder.length();
        builder.append(caption);
        builder.setSpan(new URLSpan(url) {
            @Override
            public void onClick(View widget) {
                // The tracker is called before super.onClick, so the view is recorded before
                // URLSpan starts opening the address.
                tracker.viewLink(url);
                super.onClick(widget);
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // SPAN_EXCLUSIVE_EXCLUSIVE stops the span from growing over text appended at its end, so "
        // (PDF)" and " (video)" are not tappable.
        if (type == DocumentFormatter.LinkType.Pdf) {
            builder.append(" (PDF)");
        } else if (type == DocumentFormatter.LinkType.Video) {
            builder.append(" (video)");
        }
        if (separator) {
            builder.append("\n");
        }
    }
}
