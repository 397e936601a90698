/*
 * Package reference mapped by Gson from the "@id" and "@type" JSON keys, and made parcelable
 * through Parceler.
 */
package fi.galrevel.pf.model.shortagenotification;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class ShortagePackage {
  @SerializedName(value = "@id")
  public String id;

  @SerializedName(value = "@type")
  public String type;
}
