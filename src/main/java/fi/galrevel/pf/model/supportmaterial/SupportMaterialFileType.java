/*
 * Kinds returned by SupportMaterial.getType; Unknown covers every unmatched or missing type.
 */
package fi.galrevel.pf.model.supportmaterial;

public enum SupportMaterialFileType {
  Unknown,
  Pdf,
  Video
}
