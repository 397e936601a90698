/*
 * Gson holder for the string value of a single PackageId element.
 */
package fi.galrevel.pf.model.supportmaterial;

/**
 * <PackageId>XX-Y-1234-567-89</PackageId>
 */
public class PackageId {
  public String PackageId;
}
