/*
 * Holds an attachment's description and URL strings, parcelable through Parceler.
 */
package fi.galrevel.pf.model.safetynotice;

import org.parceler.Parcel;

@Parcel
public class Attachment {
    public String Description;

    public String URL;
}
