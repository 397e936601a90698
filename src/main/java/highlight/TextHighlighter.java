/*
 * Marks matches on a SpannableString copy of the text. Matches are found by lowercasing both the
 * text and the filter in the default locale. One BackgroundColorSpan is set per match before the
 * copy goes to the TextView.
 */
package highlight;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.widget.TextView;

import java.util.Locale;

/**
 * Marks the text that matches a list filter.
 */
public final class TextHighlighter {

    private TextHighlighter() {
    }

    /**
     * Shows the text with every match of the filter, ignoring case, on a background of the given
     * colour. An empty filter shows the text unmarked.
     */
    public static void highlightText(TextView view, CharSequence text, String filter, int color) {
        // Null text clears the view without searching.
        if (text == null) {
            view.setText(null);
            return;
        }
        SpannableString marked = new SpannableString(text);
        if (!TextUtils.isEmpty(filter)) {
            String haystack = text.toString().toLowerCase(Locale.getDefault());
            String needle = filter.toLowerCase(Locale.getDefault());
            int start = haystack.indexOf(needle);
            // The bound check keeps each setSpan within the marked text, whose length can differ
            // from the lowercased copy.
            while (start >= 0 && start + needle.length() <= marked.length()) {
                marked.setSpan(new BackgroundColorSpan(color), start, start + needle.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The search resumes after the end of a match, so matches never overlap; for
                // example, "aaa" with the filter "aa" marks only 0 to 2.
                start = haystack.indexOf(needle, start + needle.length());
            }
        }
        view.setText(marked);
    }
}
