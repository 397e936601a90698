package fi.galrevel.pf.model.safetynotice;

import org.parceler.Parcel;

import y7.c_2;

/**
 * Only id and type are parcelled, and Package$$Parcelable writes them in that order.
 */
@Parcel
public class Package {
    @c_2("@id")
    public String id;

    @c_2("@type")
    public String type;
}
