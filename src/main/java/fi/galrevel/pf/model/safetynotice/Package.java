/*
 * Holds id and type strings, which Gson reads from the JSON keys "@id" and "@type".
 */
package fi.galrevel.pf.model.safetynotice;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class Package {
    @SerializedName("@id")
    public String id;

    @SerializedName("@type")
    public String type;
}
