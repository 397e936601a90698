/*
 * Pairs a query string with the set of routes to filter by; the EnumSet reference is stored as
 * given, not copied.
 */
package fi.galrevel.pf.model;

import java.util.EnumSet;

public class Search {
    private final String searchString;
    private final EnumSet<RouteOfAdministration> filters;

    public Search(String searchString, EnumSet<RouteOfAdministration> filters) {
        this.searchString = searchString;
        this.filters = filters;
    }

    public EnumSet<RouteOfAdministration> filters() {
        return filters;
    }

    public String searchString() {
        return searchString;
    }
}
