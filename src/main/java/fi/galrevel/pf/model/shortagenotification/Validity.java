/*
 * Validity range kept as two strings, mapped by Gson from the "@from" and "@to" JSON keys, and
 * made parcelable through Parceler.
 */
package fi.galrevel.pf.model.shortagenotification;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class Validity {
  @SerializedName(value = "@from")
  public String from;

  @SerializedName(value = "@to")
  public String to;
}
