package formatting;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;

import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.FormatStyle;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Static helpers that turn document data into display text: dates, links, emphasis, image urls and
 * pixel sizes.
 */
public final class DocumentFormatter {

    /**
     * What a link points at, so it can be shown and tracked by kind.
     */
    public enum LinkType {
        Pdf, Video, Unknown
    }

    /**
     * Web addresses written as plain text. A link ends at white space or at the angle brackets and
     * quotes that may surround it.
     */
    private static final Pattern PLAIN_URL = Pattern.compile("(https?://|www\\.)[^\\s<>\"]+");

    private DocumentFormatter() {
    }

    /**
     * A short date in the language the app is shown in, e.g. 1.2.2020 in Finnish.
     */
    public static DateTimeFormatter createDateFormatter(Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        return DateTimeFormatter.ofLocalizedDate(FormatStyle.SHORT).withLocale(locale);
    }

    public static DateTimeFormatter getDateFormatter(Context context) {
        return createDateFormatter(context);
    }

    public static DateTimeFormatter dateFormatter(Context context) {
        return createDateFormatter(context);
    }

    /**
     * Makes the whole text bold, on top of any styles it already has.
     */
    public static SpannableStringBuilder applyFormatting(SpannableStringBuilder text) {
        text.setSpan(new StyleSpan(Typeface.BOLD), 0, text.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return text;
    }

    /**
     * Turns web addresses written as plain text into links. Text that is already a link keeps its
     * own target.
     */
    public static Spanned formatLinks(SpannableStringBuilder text) {
        Matcher matcher = PLAIN_URL.matcher(text);
        while (matcher.find()) {
            if (text.getSpans(matcher.start(), matcher.end(), URLSpan.class).length > 0) {
                continue;
            }
            String url = matcher.group();
            if (url.startsWith("www.")) {
                url = "https://" + url;
            }
            text.setSpan(new URLSpan(url), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return text;
    }

    /**
     * Joins a base address and a path with exactly one slash between them.
     */
    public static String joinUrl(String base, String path) {
        if (path == null || path.isEmpty()) {
            return base;
        }
        if (path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        String start = base.endsWith("/") ? base.substring(0, base.length() - 1) : base;
        String end = path.startsWith("/") ? path.substring(1) : path;
        return start + "/" + end;
    }

    public static float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
