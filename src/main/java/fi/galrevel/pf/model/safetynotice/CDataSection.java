package fi.galrevel.pf.model.safetynotice;

import org.parceler.Parcel;

import y7.c_2;

/**
 * Only value is parcelled. The annotation plays no part in CDataSection$$Parcelable's layout.
 */
@Parcel
public class CDataSection {
    @c_2("#cdata-section")
    public String value;
}
