package fi.galrevel.pf.model.supportmaterial;

/**
 * <SupportMaterialTargetAudience>GENERAL</SupportMaterialTargetAudience>
 */
public class SupportMaterialTargetAudience {
  /**
   * Element-text form of an audience value such as GENERAL.
   */
  @com.google.gson.annotations.SerializedName("#text")
  public String text;
}
