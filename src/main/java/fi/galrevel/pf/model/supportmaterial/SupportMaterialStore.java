/*
 * Keeps the current support materials in an observable field and persists them as JSON in private
 * SharedPreferences, together with the local date of the last update; the constructor restores
 * them. Subscribers to getSupportMaterials receive a hierarchy sorted by product, then audience,
 * then title, rebuilt for each emitted list. Synchronous queries filter by package ids. The static
 * helpers serve the predicate and mapper classes used in those streams.
 */
package fi.galrevel.pf.model.supportmaterial;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.databinding.ObservableField;

import com.google.gson.reflect.TypeToken;

import fi.galrevel.pf.model.helpers.CollectionUtil;
import fi.galrevel.pf.model.helpers.SharedPrefsUtil;

import org.threeten.bp.Instant;
import org.threeten.bp.LocalDate;
import org.threeten.bp.ZoneId;

import binding.ObservableBindings;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import java9.util.Comparators;
import java9.util.stream.Collectors;
import java9.util.stream.StreamSupport;

import logging.Logger;

public class SupportMaterialStore {

  private static final String STORE_NAME = "SupportMaterials";
  private static final String KEY_MATERIALS = "supportMaterials";

  /**
   * Starts as an empty list rather than null, so queries work before anything is loaded.
   */
  final ObservableField<List<SupportMaterial>> supportMaterials = new ObservableField<>(Collections.emptyList());
  public final ObservableField<LocalDate> lastUpdatedDate = new ObservableField<>(LocalDate.MIN);

  private Map<String, Map<String, List<SupportMaterial>>> packageLookup;

  private Context context;

  /**
   * Keeps only the stored materials that pass isSupported. When nothing is stored, the list stays
   * empty and the date stays LocalDate.MIN. The logged count is taken before filtering.
   */
  public SupportMaterialStore(Context context) {
    this.context = context;

    // Load previous notices from prefs
    StoredSupportMaterials stored = SharedPrefsUtil.loadJson(getPrefs(), KEY_MATERIALS, new TypeToken<StoredSupportMaterials>() {}.getType());
    if (stored != null) {
      lastUpdatedDate.set(stored.updateDate);
      supportMaterials.set(filterValid(stored.notices));
      Logger.log("Loaded %s support materials from prefs", stored.notices.size());
    }
  }

  private SharedPreferences getPrefs() {
    return context.getSharedPreferences(STORE_NAME, Context.MODE_PRIVATE);
  }

  /**
   * Example: materials with texts B, A, B become products A (one material) and B (two materials).
   * groupingBy rejects null keys, so every material needs a non-null product text.
   */
  private static List<Product> getSupportMaterialHierarchy(List<SupportMaterial> supportMaterials) {
    Logger.log("getSupportMaterialHierarchy for %s materials", supportMaterials.size());
    return (List<Product>) StreamSupport.stream(
        ((Map<String, List<SupportMaterial>>) StreamSupport.stream(supportMaterials)
          .collect(Collectors.groupingBy(new SupportMaterialProductTextFunction()))).entrySet())
      .map(new ProductMapper())
      .sorted(Comparators.comparing(new ProductTextKeyFunction()))
      .collect(Collectors.toList());
  }

  /**
   * Audience groups are ordered by name, for example NURSE before PATIENT. Every material needs a
   * non-null target audience, because groupingBy rejects null keys.
   */
  private static List<ProductTargetAudience> mapSupportMaterialsToAudiences(List<SupportMaterial> supportMaterials) {
    return (List<ProductTargetAudience>) StreamSupport.stream(
        ((Map<String, List<SupportMaterial>>) StreamSupport.stream(supportMaterials)
          .collect(Collectors.groupingBy(new SupportMaterialTargetAudienceFunction()))).entrySet())
      .map(new ProductTargetAudienceMapper())
      .sorted(Comparators.comparing(new TargetAudienceKeyFunction()))
      .collect(Collectors.toList());
  }

  public static Product toProduct(Map.Entry<String, List<SupportMaterial>> supportMaterialHierarchy) {
    return new Product(supportMaterialHierarchy.getKey(), mapSupportMaterialsToAudiences(supportMaterialHierarchy.getValue()));
  }

  public static boolean matchesAnyPackageId(List<String> packageIds, SupportMaterial material) {
    return material.hasPackageId(packageIds);
  }

  public static ProductTargetAudience toTargetAudience(Map.Entry<String, List<SupportMaterial>> entry) {
    // Sorts in place, but each list is new from groupingBy, so the stored list keeps its order.
    // Titles must be non-null.
    Collections.sort(entry.getValue(), (a, b) -> a.getTitle().compareTo(b.getTitle()));
    return new ProductTargetAudience(entry.getKey(), entry.getValue());
  }

  public static boolean matchesPackageIds(List<String> packageIds, SupportMaterial material) {
    return material.hasPackageId(packageIds);
  }

  /**
   * Builds a new list in source order; materials must be non-null.
   */
  public static List<SupportMaterial> filterValid(List<SupportMaterial> materials) {
    List<SupportMaterial> filtered = new ArrayList<>();

    for (SupportMaterial material : materials) {
      if (material.isSupported()) {
        filtered.add(material);
      }
    }
    return filtered;
  }

  /**
   * Products in support material hierarchy order
   */
  public Observable<List<Product>> getSupportMaterials() {
    // The hierarchy is rebuilt for every emitted list; nothing is cached between emissions.
    return ObservableBindings.toObservable(supportMaterials)
      .map(SupportMaterialStore::getSupportMaterialHierarchy);
  }

  /**
   * Returns audience groups without the product level; when no material matches, the list is
   * empty.
   */
  public synchronized List<ProductTargetAudience> getSupportMaterialsForPackages(List<String> packageIds) {
    List<SupportMaterial> allMaterials = supportMaterials.get();

    return mapSupportMaterialsToAudiences(
      (List) StreamSupport.stream(allMaterials)
        .filter(new PackageIdListFilter(packageIds))
        .collect(Collectors.toList()));
  }

  public boolean hasSupportMaterials() {
    return !CollectionUtil.isNullOrEmpty(supportMaterials.get());
  }

  /**
   * Persists and publishes the list exactly as given; isSupported filtering happens only when the
   * constructor reloads it.
   */
  synchronized public void update(List<SupportMaterial> supportMaterials) {
    Logger.log("Support materials updated with %s items", supportMaterials.size());

    LocalDate updateDate = Instant.ofEpochMilli(System.currentTimeMillis())
      .atZone(ZoneId.systemDefault())
      .toLocalDate();

    // Store refreshed items to prefs
    SharedPrefsUtil.saveJson(getPrefs(), KEY_MATERIALS, new StoredSupportMaterials(supportMaterials, updateDate));
    // The date is set before the list, so observers reacting to the new list already read the new
    // date.
    lastUpdatedDate.set(updateDate);

    // Invalidate package lookup before updating list
    packageLookup = null;

    // Mark the store for notifying subscribers
    this.supportMaterials.set(supportMaterials);
  }

  /**
   * Returns whether any support material matches one of the given package ids
   */
  public synchronized boolean hasSupportMaterials(List<String> packageIds) {
    List<SupportMaterial> allMaterials = supportMaterials.get();

    // findAny stops at the first match; an empty store gives false.
    return StreamSupport.stream(allMaterials)
      .filter(new PackageIdAnyFilter(packageIds))
      .findAny().isPresent();
  }

  /**
   * Gson writes the field names notices and updateDate as JSON keys, so renaming them stops
   * earlier saved data from loading.
   */
  class StoredSupportMaterials {
    public List<SupportMaterial> notices;
    public LocalDate updateDate;

    public StoredSupportMaterials(List<SupportMaterial> elements, LocalDate updateDate) {
      notices = elements;
      this.updateDate = updateDate;
    }
  }

}
