/*
 * Gson holder for element text content, which arrives under the "#text" key.
 */
package fi.galrevel.pf.model.supportmaterial;

import com.google.gson.annotations.SerializedName;

/**
 * <SupportMaterialTargetAudience>GENERAL</SupportMaterialTargetAudience>
 */
public class SupportMaterialTargetAudience {
  @SerializedName("#text")
  public String text;
}
