/*
 * Holds a single mutable URI string in a public field.
 */
package fi.galrevel.pf.model;

public class RealmUri {

    public String uri;

}
