/*
 * Gson model of one support material record, plus the lookups the store runs on it. Values written
 * as attributes arrive as small holder objects under keys such as "@value" or "@type", and the
 * getters unwrap them, returning null when a holder is absent. getTitleLink picks a URL by
 * language, getType maps the file type, hasPackageId drives package filtering and isSupported
 * decides which records SupportMaterialStore.filterValid keeps.
 */
package fi.galrevel.pf.model.supportmaterial;

import fi.galrevel.pf.model.helpers.CollectionUtil;
import fi.galrevel.pf.model.helpers.EmptyStringAsNullTypeAdapter;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import java9.util.stream.Collectors;
import java9.util.stream.StreamSupport;

/**
 * e.g.
 *
 * <SupportMaterial id="1">
 *     <Title>Risikinhallintasuunnitelma</Title>
 *     <Description>Pakkausasteikko ja optimoitu painoksen lukustaittavuus id 100</Description>
 *     <ProductText></ProductText>
 *     <PackageIds>
 *       <PackageId>F0607176000</PackageId>
 *     </PackageIds>
 *     <Languages>
 *       <Language id="1" url="yes">...</Language>
 *     </Languages>
 *     <SupportMaterialTargetAudience value="NURSE" />
 *     <FileType type="url" />
 *     <RiskManagement value="true"/>
 *   </SupportMaterial>
 */
public class SupportMaterial {
  @SerializedName("@id")
  private int id;

  /**
   * These empty defaults apply only on the no-arg path; the full constructor copies whatever it is
   * given, null included.
   */
  private String Title = "";
  private String Description = "";
  private String ProductText = "";

  private Languages Languages;
  private StringValueField TargetAudience;
  private FileType FileType;
  private BooleanValueField RiskManagement;

  @JsonAdapter(EmptyStringAsNullTypeAdapter.class)
  private PackageIds PackageIds;

  public static class StringValueField {
    @SerializedName("@value")
    public String value;
  }

  public static class FileType {
    @SerializedName("@type")
    public String type;
  }

  public static class BooleanValueField {
    @SerializedName("@value")
    public boolean value;
  }

  public static final String TARGET_GENERAL = "GENERAL";
  public static final String TARGET_PATIENT = "PATIENT";
  public static final String TARGET_PROFESSIONAL = "PROFESSIONAL";
  public static final String TARGET_DOCTOR = "DOCTOR";
  public static final String TARGET_NURSE = "NURSE";
  public static final String TARGET_NURSING_STAFF = "NURSING_STAFF";
  public static final String TARGET_PHARMACY = "PHARMACY";

  public String getDescription() {
    return Description;
  }

  public int getId() {
    return id;
  }

  public List<Language> getLanguages() {
    return Languages != null ? Languages.Language : null;
  }

  public List<String> getPackageIds() {
    return PackageIds != null ? PackageIds.PackageId : null;
  }

  public String getProductText() {
    return ProductText;
  }

  public String getTargetAudience() {
    return TargetAudience != null ? TargetAudience.value : null;
  }

  public String getTitle() {
    return Title;
  }

  /**
   * Only Language entries whose isUrl is true count. For URL entries A then B, asking for B's id
   * returns B's URL, and an unknown id returns A's URL. Returns null when there are no languages
   * or none is a URL. language must be non-null whenever a URL entry exists, because equals is
   * called on it.
   */
  public String getTitleLink(String language) {

    List<Language> languages = getLanguages();

    if (CollectionUtil.isNullOrEmpty(languages)) {
      return null;
    }

    List<Language> localizedUrls = (List<Language>) StreamSupport.stream(languages)
      .filter(new UrlLanguageFilter())
      .collect(Collectors.toList());

    if (localizedUrls.isEmpty()) {
      return null;
    }

    Language fallbackLanguage = localizedUrls.get(0);

    for (Language localizedUrl : localizedUrls) {
      if (language.equals(localizedUrl.getId())) {
        return localizedUrl.getURL();
      }
    }

    return fallbackLanguage.getURL();
  }

  /**
   * Matching is case insensitive through toUpperCase, so "pdf" gives Pdf; "url", any other value
   * or a missing holder gives Unknown.
   */
  public SupportMaterialFileType getType() {
    SupportMaterialFileType supportMaterialFileType = SupportMaterialFileType.Unknown;

    if (FileType != null && FileType.type != null) {
      switch (FileType.type.toUpperCase()) {
        case "PDF":
          supportMaterialFileType = SupportMaterialFileType.Pdf;
          break;
        case "VIDEO":
          supportMaterialFileType = SupportMaterialFileType.Video;
          break;
      }
    }
    return supportMaterialFileType;
  }

  /**
   * True when any of this material's ids equals any searched id. A material with null or empty ids
   * returns false without reading packageIds; otherwise packageIds and its elements must be
   * non-null.
   */
  public boolean hasPackageId(List<String> packageIds) {
    List<String> materialPackageIds = getPackageIds();

    if (CollectionUtil.isNullOrEmpty(materialPackageIds)) {
      return false;
    }

    for (String packageId : materialPackageIds) {
      for (String searchedId : packageIds) {
        if (searchedId.equals(packageId)) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Only an explicit true value passes; a missing RiskManagement element counts as unsupported.
   */
  public boolean isSupported() {
    return RiskManagement != null && RiskManagement.value;
  }

  public void setLanguages(Languages languages) {
    Languages = languages;
  }

  /**
   * Languages and PackageIds stay null here, so getTitleLink returns null until setLanguages is
   * called, and hasPackageId always returns false.
   */
  public SupportMaterial(
    int id, String title, String description, String productText, String targetAudience, String fileType, boolean risk) {
    this.id = id;
    Title = title;
    Description = description;
    ProductText = productText;

    TargetAudience = new StringValueField();
    TargetAudience.value = targetAudience;

    FileType = new FileType();
    FileType.type = fileType;

    RiskManagement = new BooleanValueField();
    RiskManagement.value = risk;
  }

  /**
   * Gson instantiates the class through this constructor, which keeps the empty-string field
   * defaults.
   */
  public SupportMaterial() {
  }
}
