/*
 * Wraps one SearchResult for a list row: it builds the styled title, manufacturer and description
 * text and republishes row clicks as the wrapped result. The query and highlight color are fixed
 * at construction, so a row keeps the highlighting of the query it was created with. buildTitle
 * and buildManufacturer pass their text through highlightMatches, which marks query terms with
 * background color spans.
 */
package app.search;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.BackgroundColorSpan;

import androidx.core.content.ContextCompat;

import app.res.ColorIds;

import fi.galrevel.pf.model.DocumentResult;
import fi.galrevel.pf.model.SearchResult;
import fi.galrevel.pf.model.TargetType;

import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan;
import io.github.inflationx.calligraphy3.TypefaceUtils;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.Locale;

import util.SearchTextUtils;

public class SearchResultItem {
    private final Context context;
    private final PublishSubject<SearchResult> clicks;
    private final int highlightColor;
    private final String query;
    private final SearchResult result;

    public SearchResultItem(SearchResult result, Context context, String query) {
        clicks = PublishSubject.create();
        this.result = result;
        this.context = context;
        this.query = query;
        // Resolved only once, here; a later change to the color resource does not reach an
        // existing item.
        highlightColor = ContextCompat.getColor(context, ColorIds.searchHighlight);
    }

    /**
     * Highlights every occurrence of each whitespace-separated query term in the text.
     */
    private static Spannable highlightMatches(String text, String query, Spannable content, int color) {
        // Leading whitespace produces an empty first term, and an empty query produces the single
        // term "", and the check below skips both; " ab" splits into "" and "ab".
        String[] terms = query.split("\\s+");
        int termCount = terms.length;
        int i = 0;
        while (i < termCount) {
            String term = terms[i];
            if (!term.isEmpty()) {
                // Matching uses normalized strings, and after each hit the search resumes at
                // position plus term length, so matches never overlap.
                int position = SearchTextUtils.normalize(text).indexOf(SearchTextUtils.normalize(term));
                while (position >= 0) {
                    content.setSpan(new BackgroundColorSpan(color), position, position + term.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    position = SearchTextUtils.normalize(text).indexOf(SearchTextUtils.normalize(term), position + term.length());
                }
            }
            i++;
        }
        return content;
    }

    /**
     * Backed by a PublishSubject, so only observers subscribed when emitClick runs receive the
     * result.
     */
    public Observable<SearchResult> observeClicks() {
        return clicks;
    }

    public Spannable buildDescription() {
        // The description gets no query highlighting, unlike the title and manufacturer.
        String description = getDocumentResult().description();
        return new SpannableStringBuilder(description);
    }

    public DocumentResult getDocumentResult() {
        return result.documentResult();
    }

    public boolean isManufacturerEmpty() {
        return result.manufacturer().isEmpty();
    }

    public boolean hasSafetyNotice() {
        return result.hasSafetyNotice();
    }

    public boolean hasShortageNotice() {
        return result.hasShortageNotification();
    }

    public Spannable buildManufacturer() {
        SpannableStringBuilder ss = new SpannableStringBuilder(result.manufacturer());
        highlightMatches(result.manufacturer(), query, ss, highlightColor);
        return ss;
    }

    public void emitClick() {
        clicks.onNext(result);
    }

    public Spannable buildTitle() {
        String tradeName = getDocumentResult().tradeName().toUpperCase(Locale.getDefault());
        // For trade name "Abc" and drug "xyz" the text is "ABC xyz", and the italic span covers
        // offsets 3 to 7: the space and the drug.
        String text = String.format("%s %s", tradeName, getDocumentResult().drug());
        SpannableStringBuilder ss = new SpannableStringBuilder(text);
        ss.setSpan(new CalligraphyTypefaceSpan(TypefaceUtils.load(context.getAssets(), "fonts/OpenSans-Italic.ttf")),
                tradeName.length(), text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // Highlighting runs on the uppercased text, so its offsets match the displayed string.
        highlightMatches(text, query, ss, highlightColor);
        return ss;
    }

    public TargetType getTargetType() {
        return getDocumentResult().type();
    }
}
