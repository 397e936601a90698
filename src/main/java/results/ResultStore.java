/*
 * Holds the search screen's current query text and computes autocomplete suggestions from it.
 * onQuery stores the text and getQuery returns it. getSuggestions normalizes the constraint
 * through SearchTextUtils, opens a fresh searchable realm through ResultStoreDependencies and
 * filters the matching Searchable rows. It returns detached Suggestion copies in the order they
 * were found, each at most once.
 */
package results;

import fi.galrevel.pf.model.SearchableType;
import fi.galrevel.pf.model.Suggestion;
import fi.galrevel.pf.model.TargetType;
import fi.galrevel.pf.model.realm.Searchable;

import io.realm.Case;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import util.SearchTextUtils;

/**
 * Keeps the search screen's current query and answers suggestions for the token being typed from
 * the searchable index.
 */
public class ResultStore {
    private final ResultStoreDependencies dependencies;
    /**
     * Set from the query binding on the main thread and read by the suggestion filter on its own
     * thread.
     */
    private volatile String query = "";

    public ResultStore(ResultStoreDependencies dependencies) {
        this.dependencies = dependencies;
    }

    public void onQuery(String query) {
        this.query = query;
    }

    public String getQuery() {
        return query;
    }

    /**
     * Index texts containing the token, matched the way the search matches a term: lower-cased,
     * normalized and case-sensitive, with VNRs only from their start. Texts repeat across
     * targets, so each text is suggested once, first come first kept. A manufacturer is suggested
     * through its own row, which opens the manufacturer, not through the rows naming it on each of
     * its documents.
     */
    public List<Suggestion> getSuggestions(String constraint) {
        // Goes through the same normalization as the indexed text, so the term has the same shape;
        // for example "Ärt" becomes "art".
        String term = SearchTextUtils.normalize(constraint.toLowerCase(Locale.getDefault()));
        // A set, so telling a repeated text costs the same however many suggestions came before;
        // it keeps them in the order found.
        Set<Suggestion> suggestions = new LinkedHashSet<>();
        // The try-with-resources block closes the realm even if the query throws; only the
        // detached copies outlive it.
        try (Realm realm = dependencies.openSearchables()) {
            List<Searchable> rows = realm.where(Searchable.class)
                    .contains("searchable", term, Case.SENSITIVE)
                    .findAll();
            for (Searchable row : rows) {
                // The contains query matches anywhere in the text, so VNR rows are checked again
                // here. For example, the term "123" keeps a VNR "12345" but drops "0123".
                if (row.type() == SearchableType.VNR && !row.realmGet$searchable().startsWith(term)) {
                    continue;
                }
                // Manufacturer-text rows that target anything other than the manufacturer itself
                // are skipped, leaving one row per manufacturer.
                if (row.type() == SearchableType.MANUFACTURER && row.targetType() != TargetType.MANUFACTURER) {
                    continue;
                }
                // Detached, so the suggestion stays readable after this realm closes.
                suggestions.add(new Suggestion(realm.copyFromRealm(row)));
            }
        }
        // Copied into a list for indexed access. When no rows match, the result is an empty list,
        // not null.
        return new ArrayList<>(suggestions);
    }
}
