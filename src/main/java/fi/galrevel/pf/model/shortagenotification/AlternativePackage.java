/*
 * Holds one alternative package's id and type, mapped from the JSON keys @id and @type.
 */
package fi.galrevel.pf.model.shortagenotification;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class AlternativePackage {
    @SerializedName(value = "@id")
    public String id;

    @SerializedName(value = "@type")
    public String type;
}
