package fi.galrevel.pf.model.supportmaterial;

import java.util.List;

/**
 * e.g.
 * <PackageIds>
 * <PackageId></PackageId>
 * <PackageId>XX-Y-1234-567-89</PackageId>
 * </PackageIds>
 */
public class PackageIds {
  /**
   * Entries may be empty strings, as above; hasPackageId compares them with equals unchanged.
   */
  public List<String> PackageId;
}
