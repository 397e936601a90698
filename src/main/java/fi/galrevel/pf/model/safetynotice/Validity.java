/*
 * Validity range of a notice as date strings, which Gson reads from the JSON keys "@from" and
 * "@to".
 */
package fi.galrevel.pf.model.safetynotice;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class Validity {

    @SerializedName("@from")
    public String from;

    @SerializedName("@to")
    public String to;
}
