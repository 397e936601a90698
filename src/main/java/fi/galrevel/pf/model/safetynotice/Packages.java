/*
 * Holds a list of Package items, parcelable through Parceler.
 */
package fi.galrevel.pf.model.safetynotice;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class Packages {
    public List<Package> Package;
}
