/*
 * Gson holder for a Languages element, wrapping its list of Language entries.
 */
package fi.galrevel.pf.model.supportmaterial;

import java.util.List;

public class Languages {
  public List<Language> Language;
}
