/*
 * Holds the text under the JSON key #cdata-section, which ShortageNotification.getTitle returns.
 */
package fi.galrevel.pf.model.shortagenotification;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class CDataSection {
    @SerializedName(value = "#cdata-section")
    public String value;
}
