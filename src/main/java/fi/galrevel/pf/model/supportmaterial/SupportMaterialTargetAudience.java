package fi.galrevel.pf.model.supportmaterial;

/**
 * <SupportMaterialTargetAudience>GENERAL</SupportMaterialTargetAudience>
 */
public class SupportMaterialTargetAudience {
  /**
   * Element-text form of an audience value such as GENERAL.
   */
  @y7.XmlName("#text")
  public String text;
}
