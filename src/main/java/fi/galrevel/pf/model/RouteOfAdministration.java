/*
 * Routes of administration used as search filters, with OTHER for any other route.
 */
package fi.galrevel.pf.model;

public enum RouteOfAdministration {
    PO, IV, OTHER
}
