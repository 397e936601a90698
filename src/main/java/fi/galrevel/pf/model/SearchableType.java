/*
 * fromString matches the lowercase names without regard to case, so "Trade_Name" gives TRADE_NAME,
 * and null or unmatched text gives UNKNOWN.
 */
package fi.galrevel.pf.model;

public enum SearchableType {
    VNR("vnr"), TRADE_NAME("trade_name"), SUBSTANCE("substance"), INDICATION("indication"), MANUFACTURER("manufacturer"),
    UNKNOWN("unknown");

    private final String name;

    SearchableType(String name) {
        this.name = name;
    }

    public static SearchableType fromString(String text) {
        for (SearchableType val : values()) {
            if (val.name.equalsIgnoreCase(text)) {
                return val;
            }
        }

        return UNKNOWN;
    }

    /**
     * Unlike fromString, this comparison is case-sensitive, and it returns false for null.
     */
    public boolean equalsName(String name) {
        return name != null && this.name.equals(name);
    }
}
