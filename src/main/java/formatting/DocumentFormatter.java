/*
 * Stateless helpers for showing documents: locale-aware dates, bolding and linking a
 * SpannableStringBuilder in place, joining urls, and building HTML or plain text from a
 * manufacturer's address and contacts and from a document's dosage forms. The HTML builders encode
 * each part before joining with <br>, and addLine and joinNonEmpty drop empty parts, so no blank
 * lines or stray separators appear.
 */
package formatting;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;

import fi.galrevel.pf.model.realm.Address;
import fi.galrevel.pf.model.realm.ContactInfo;
import fi.galrevel.pf.model.realm.Document;
import fi.galrevel.pf.model.realm.DosageForm;
import fi.galrevel.pf.model.realm.Manufacturer;
import fi.galrevel.pf.model.realm.Strength;
import fi.galrevel.pf.model.realm.TradeName;

import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.FormatStyle;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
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
        // Read from the context's resources on each call, so a language change applies to the next
        // formatter made.
        Locale locale = context.getResources().getConfiguration().locale;
        return DateTimeFormatter.ofLocalizedDate(FormatStyle.SHORT).withLocale(locale);
    }

    /**
     * Makes the whole text bold, on top of any styles it already has.
     */
    public static SpannableStringBuilder applyFormatting(SpannableStringBuilder text) {
        // SPAN_INCLUSIVE_INCLUSIVE makes text later inserted at either edge bold as well.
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
            // getSpans finds any URLSpan overlapping the match, and one is enough to skip it.
            if (text.getSpans(matcher.start(), matcher.end(), URLSpan.class).length > 0) {
                continue;
            }
            String url = matcher.group();
            if (url.startsWith("www.")) {
                // Only the span's target gets the scheme; the text shown keeps its www form.
                url = "https://" + url;
            }
            // Setting a span does not change the characters, so the matcher's positions stay valid
            // while the loop goes on.
            text.setSpan(new URLSpan(url), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return text;
    }

    /**
     * Joins a base address and a path with exactly one slash between them.
     */
    public static String joinUrl(String base, String path) {
        // A null or empty path returns base unchanged, even when base is null.
        if (path == null || path.isEmpty()) {
            return base;
        }
        // An absolute http or https path ignores base altogether.
        if (path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        // At most one slash is trimmed from each side: "a/" and "/b" give "a/b", while "a//" and
        // "b" give "a//b".
        String start = base.endsWith("/") ? base.substring(0, base.length() - 1) : base;
        String end = path.startsWith("/") ? path.substring(1) : path;
        return start + "/" + end;
    }

    /**
     * The manufacturer's postal address as HTML, one part a line: name, street, postcode and city,
     * country. Empty parts are left out.
     */
    public static String formatAddress(Manufacturer manufacturer) {
        // The address is used without a null check, so a manufacturer must have one; only its
        // fields may be empty or null.
        Address address = manufacturer.realmGet$address();
        List<String> lines = new ArrayList<>();
        addLine(lines, address.realmGet$name());
        addLine(lines, address.realmGet$street());
        // Postcode and city share one line: "12345" and "City" give "12345 City", and either one
        // alone stands without the space.
        addLine(lines, joinNonEmpty(" ", address.realmGet$zip(), address.realmGet$city()));
        addLine(lines, address.realmGet$country());
        // addLine has already encoded each line, so the only tags in the result are the <br>
        // separators.
        return TextUtils.join("<br>", lines);
    }

    /**
     * The manufacturer's phone, e-mail and web address as HTML, one a line; e-mail and web address
     * are links. Empty parts are left out.
     */
    public static String formatContactInfo(Manufacturer manufacturer) {
        ContactInfo contact = manufacturer.realmGet$contactInfo();
        List<String> lines = new ArrayList<>();
        addLine(lines, contact.realmGet$phone());
        String email = contact.realmGet$email();
        if (!TextUtils.isEmpty(email)) {
            // The address is encoded both in the href and in the shown text, so quotes or angle
            // brackets in it do not break the markup.
            lines.add("<a href=\"mailto:" + TextUtils.htmlEncode(email) + "\">" + TextUtils.htmlEncode(email) + "</a>");
        }
        String www = contact.realmGet$www();
        if (!TextUtils.isEmpty(www)) {
            String target = www.startsWith("http://") || www.startsWith("https://") ? www : "https://" + www;
            lines.add("<a href=\"" + TextUtils.htmlEncode(target) + "\">" + TextUtils.htmlEncode(www) + "</a>");
        }
        return TextUtils.join("<br>", lines);
    }

    /**
     * What the document's products are: each dosage form with its strengths, e.g. "tablet 10 mg,
     * 20 mg", one form a line. A form shared by several trade names is listed once.
     */
    public static String formatDescription(Document document) {
        Set<String> forms = new LinkedHashSet<>();
        if (document.realmGet$tradeNames() != null) {
            for (Object tradeName : document.realmGet$tradeNames()) {
                // A trade name without dosage forms is skipped, just as a null trade name list is
                // above.
                if (((TradeName) tradeName).realmGet$dosageForms() == null) {
                    continue;
                }
                for (Object form : ((TradeName) tradeName).realmGet$dosageForms()) {
                    // The set keeps first-seen order and ignores a string already added, so two
                    // trade names that both give "tablet 10 mg" yield one line.
                    forms.add(formatDosageForm((DosageForm) form));
                }
            }
        }
        // A form with neither a name nor strengths formats to an empty string, which would
        // otherwise become a blank line.
        forms.remove("");
        return TextUtils.join("\n", forms);
    }

    private static String formatDosageForm(DosageForm form) {
        Set<String> strengths = new LinkedHashSet<>();
        if (form.realmGet$strengths() != null) {
            for (Object strength : form.realmGet$strengths()) {
                String value = ((Strength) strength).realmGet$value();
                if (!TextUtils.isEmpty(value)) {
                    strengths.add(value);
                }
            }
        }
        // Example: name "tablet" with strengths 10 mg, 10 mg and 20 mg gives "tablet 10 mg, 20
        // mg", because the set drops the repeat; with no name the result is just "10 mg, 20 mg".
        return joinNonEmpty(" ", form.realmGet$name(), TextUtils.join(", ", strengths));
    }

    private static void addLine(List<String> lines, String part) {
        if (!TextUtils.isEmpty(part)) {
            lines.add(TextUtils.htmlEncode(part));
        }
    }

    private static String joinNonEmpty(String separator, String first, String second) {
        if (TextUtils.isEmpty(first)) {
            // The result is never null: an empty first part gives the second one alone, or an
            // empty string when that is null.
            return second == null ? "" : second;
        }
        return TextUtils.isEmpty(second) ? first : first + separator + second;
    }

    public static float dpToPx(Context context, float dp) {
        // Multiplies by the display's density factor, e.g. 16 dp at a density of 2.0 gives 32 px;
        // the result is not rounded.
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
