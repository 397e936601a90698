/*
 * Gson model of one support-material language entry, with the attribute keys @id and @url and the
 * text key #text mapped to fields; getId and getDisplayName both return the id.
 */
package fi.galrevel.pf.model.supportmaterial;

import com.google.gson.annotations.SerializedName;

/**
 * e.g.
 * <Language id="Suomi" url="yes">https://example.org/material-fi.pdf</Language>
 *
 * The id names the language and is what the link shows; the element text is the address, which
 * counts as a link only when url is "yes".
 */
public class Language {
  @SerializedName("@id")
  private String id;

  @SerializedName("@url")
  private String url;

  @SerializedName("#text")
  private String text;

  public String getId() {
    return id;
  }

  public String getDisplayName() {
    return id;
  }

  public String getURL() {
    return text;
  }

  public boolean isUrl() {
    // Case-insensitive, so "YES" counts too; a missing url attribute gives false, as
    // equalsIgnoreCase on null returns false.
    return "yes".equalsIgnoreCase(url);
  }
}
