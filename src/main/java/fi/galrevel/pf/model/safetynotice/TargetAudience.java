/*
 * One audience entry; Gson maps the JSON key "@code" to code and "#text" to text.
 */
package fi.galrevel.pf.model.safetynotice;

import com.google.gson.annotations.SerializedName;

public class TargetAudience {

    @SerializedName("@code")
    public int code;

    @SerializedName("#text")
    public String text;
}
