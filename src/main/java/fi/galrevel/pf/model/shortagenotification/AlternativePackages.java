/*
 * Wraps the alternative-package list in one object that Parceler can parcel.
 */
package fi.galrevel.pf.model.shortagenotification;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class AlternativePackages {
    public List<AlternativePackage> AlternativePackage;
}
