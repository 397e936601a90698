/*
 * Immutable node for one product text, holding the materials under it already grouped by target
 * audience; SupportMaterialStore.toProduct builds it.
 */
package fi.galrevel.pf.model.supportmaterial;

import java.util.List;

public class Product {
  private final String productText;
  private final List<ProductTargetAudience> targetAudiences;

  Product(String productText, List<ProductTargetAudience> targetAudiences) {
    this.productText = productText;
    this.targetAudiences = targetAudiences;
  }

  public String getProductText() {
    return productText;
  }

  public List<ProductTargetAudience> getTargetAudiences() {
    return targetAudiences;
  }
}
