/*
 * Scores one Searchable against a query so that rankComparator can order results. All three ranks
 * are fixed in the constructor. A lower sortKey sorts first, and ties fall back to the searchable
 * text.
 */
package app.bookmark;

import fi.galrevel.pf.model.realm.Searchable;

import java.util.Comparator;

public class SearchResultRank {

    public String query;
    public Searchable searchable;
    public boolean startsWithQuery;
    public int prefixRank;
    public int typeRank;
    public int targetRank;

    public SearchResultRank(String query, Searchable searchable) {
        this.query = query;
        this.searchable = searchable;
        // A case-sensitive prefix test on the searchable text: a prefix match ranks 1, otherwise
        // 2.
        this.startsWithQuery = searchable.realmGet$searchable().startsWith(query);
        this.prefixRank = computePrefixRank();
        this.typeRank = computeTypeRank();
        this.targetRank = computeTargetRank();
    }

    private int computePrefixRank() {
        if (this.startsWithQuery) {
            return 1;
        }
        return 2;
    }

    private int computeTargetRank() {
        switch (this.searchable.targetType()) {
            case SPC:
                return 1000;
            case NOSPC:
                return 1001;
            case MANUFACTURER:
                return 1;
            default:
                return 1002;
        }
    }

    private int computeTypeRank() {
        switch (this.searchable.type()) {
            case VNR:
                return 1;
            case TRADE_NAME:
                return 2;
            case SUBSTANCE:
                return 3;
            case MANUFACTURER:
                return 4;
            default:
                return 5;
        }
    }

    /**
     * Target rank weighs most. A manufacturer target tops out at 2*100+5*10+1 = 251, which is
     * below the smallest other key, 1*100+1*10+1000 = 1110, so manufacturer targets always come
     * first. Keys stay under 1300, so the subtraction in the comparator cannot overflow.
     */
    public int sortKey() {
        return this.prefixRank * 100 + this.typeRank * 10 + this.targetRank;
    }

    public static Comparator<SearchResultRank> rankComparator() {
        return (a, b) -> {
            if (a.sortKey() != b.sortKey()) {
                return a.sortKey() - b.sortKey();
            }
            return a.searchable.realmGet$searchable().compareTo(b.searchable.realmGet$searchable());
        };
    }
}
