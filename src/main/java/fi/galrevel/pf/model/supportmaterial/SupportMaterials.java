/*
 * Gson container that holds the list of SupportMaterial elements.
 */
package fi.galrevel.pf.model.supportmaterial;

import java.util.List;

public class SupportMaterials {
  public List<SupportMaterial> SupportMaterial;
}
