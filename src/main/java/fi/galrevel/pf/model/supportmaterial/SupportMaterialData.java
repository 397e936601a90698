/*
 * Gson root holder that wraps the SupportMaterials container.
 */
package fi.galrevel.pf.model.supportmaterial;

public class SupportMaterialData {
  public SupportMaterials SupportMaterials;
}
