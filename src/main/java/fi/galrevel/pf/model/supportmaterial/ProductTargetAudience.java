/*
 * Immutable group of materials that share one target audience string. The list arrives already
 * sorted by title from SupportMaterialStore.toTargetAudience.
 */
package fi.galrevel.pf.model.supportmaterial;

import java.util.List;

public class ProductTargetAudience {
  private final String targetAudience;
  private final List<SupportMaterial> supportMaterials;

  ProductTargetAudience(String targetAudience, List<SupportMaterial> supportMaterials) {
    this.targetAudience = targetAudience;
    this.supportMaterials = supportMaterials;
  }

  public List<SupportMaterial> getSupportMaterials() {
    return supportMaterials;
  }

  public String getTargetAudience() {
    return targetAudience;
  }
}
