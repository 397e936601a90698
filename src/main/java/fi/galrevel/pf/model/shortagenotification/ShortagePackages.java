/*
 * Wraps a list of package references in one field, made parcelable through Parceler.
 */
package fi.galrevel.pf.model.shortagenotification;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class ShortagePackages {
  public List<ShortagePackage> ShortagePackage;
}
