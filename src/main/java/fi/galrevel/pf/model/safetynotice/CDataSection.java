/*
 * Holds one string, which Gson fills from the JSON key "#cdata-section".
 */
package fi.galrevel.pf.model.safetynotice;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class CDataSection {
    @SerializedName("#cdata-section")
    public String value;
}
