/*
 * Keeps the app's shortage notifications in memory and in SharedPreferences, and answers which
 * notifications apply to a given package. The constructor loads the saved JSON record and keeps
 * only the entries that filterValid accepts. update sorts a new list, saves it with the current
 * date, and publishes it through the observable fields that getShortageNotifications streams.
 * Per-package queries use a two-level map from lowercased package type to package id. That map is
 * built from the current list on the first query and dropped by each update, so the next query
 * rebuilds it.
 */
package fi.galrevel.pf.model.shortagenotification;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.databinding.ObservableField;

import binding.ObservableBindings;

import com.google.gson.reflect.TypeToken;

import fi.galrevel.pf.model.helpers.CollectionUtil;
import fi.galrevel.pf.model.helpers.SharedPrefsUtil;

import org.threeten.bp.Instant;
import org.threeten.bp.LocalDate;
import org.threeten.bp.ZoneId;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import logging.Logger;

public class ShortageNotificationStore {

  private Context context;

  private static final String STORE_NAME = "ShortageNotifications";
  private static final String KEY_NOTICES = "shortageNotifications";

  // lazy lookup from package type & id to shortage notifications
  private Map<String, Map<String, List<ShortageNotification>>> packageLookup;

  /**
   * Shape written to and read from prefs as JSON under KEY_NOTICES: the notification list together
   * with the local date it was saved.
   */
  class StoredShortageNotifications {
    public List<ShortageNotification> shortageNotifications;
    public LocalDate updateDate;

    public StoredShortageNotifications(List<ShortageNotification> shortageNotifications,
                                       LocalDate updateDate) {
      this.shortageNotifications = shortageNotifications;
      this.updateDate = updateDate;
    }
  }

  final ObservableField<List<ShortageNotification>> shortageNotifications = new ObservableField<>(Collections.emptyList());

  /**
   * Holds LocalDate.MIN until a stored record is loaded or update runs.
   */
  public final ObservableField<LocalDate> lastUpdatedDate = new ObservableField<>(LocalDate.MIN);

  public ShortageNotificationStore(Context context) {
    this.context = context;

    StoredShortageNotifications stored =
            SharedPrefsUtil.loadJson(getPrefs(), KEY_NOTICES, new TypeToken<StoredShortageNotifications>(){}.getType());

    // With no saved record, both observable fields keep their defaults. The logged count is the
    // stored size before filtering, so it can be larger than what is kept.
    if (stored != null) {
      this.lastUpdatedDate.set(stored.updateDate);
      this.shortageNotifications.set(filterValid(stored.shortageNotifications));
      Logger.info("Loaded %s shortage notifications from prefs", stored.shortageNotifications.size());
    }
  }

  /**
   * Returns a new list, in input order, of the entries for which both isValid(today) and
   * shortageOverTwoWeeks are true; the input list is left as it was.
   */
  public static List<ShortageNotification> filterValid(List<ShortageNotification> notifications) {
    List<ShortageNotification> ret = new ArrayList<>();
    LocalDate today = LocalDate.now();
    for (ShortageNotification notification : notifications) {
      if (notification.isValid(today) && notification.shortageOverTwoWeeks()) {
        ret.add(notification);
      }
    }
    return ret;
  }

  private SharedPreferences getPrefs() {
    return this.context.getSharedPreferences(STORE_NAME, Context.MODE_PRIVATE);
  }

  public Observable<List<ShortageNotification>> getShortageNotifications() {
    return ObservableBindings.observe(this.shortageNotifications);
  }

  /**
   * Builds type to id to notifications. Example: notification N listing packages (type "VNR", id
   * "1") and (type "vnr", id "1") yields {"vnr": {"1": [N]}}, because both types lowercase to one
   * key and the contains check skips the second add. Notifications with a null package list, and
   * packages with a null type or id, are left out.
   */
  private static Map<String, Map<String, List<ShortageNotification>>> createPackageLookup(List<ShortageNotification> shortageNotifications) {
    Map<String, Map<String, List<ShortageNotification>>> packageLookup = new HashMap<>();

    for (ShortageNotification shortageNotification : shortageNotifications) {
      List<ShortagePackage> shortagePackages = shortageNotification.getShortagePackages();
      if (shortagePackages == null) {
        continue;
      }

      for (ShortagePackage shortagePackage : shortagePackages) {
        String type = shortagePackage.type;
        if (type == null || shortagePackage.id == null) {
          continue;
        }
        // Only the type is lowercased; ids are used as given.
        String typeLower = type.toLowerCase();
        Map<String, List<ShortageNotification>> packageMap = packageLookup.get(typeLower);
        if (packageMap == null) {
          packageMap = new HashMap<>();
          packageLookup.put(typeLower, packageMap);
        }
        List<ShortageNotification> notificationList = packageMap.get(shortagePackage.id);
        if (notificationList == null) {
          notificationList = new ArrayList<>();
          packageMap.put(shortagePackage.id, notificationList);
        }
        // avoid listing the same notification twice for one package
        if (!notificationList.contains(shortageNotification)) {
          notificationList.add(shortageNotification);
        }
      }
    }

    return packageLookup;
  }

  /**
   * @return an immediate list of shortage notifications for the given package.
   * Empty if no notifications found
   */
  public synchronized List<ShortageNotification> getShortageNotificationsForPackage(
          String packageType, String packageId) {
    // lazy load
    if (packageLookup == null) {
      // Built from whatever list is current at the first query after construction or after the
      // last update.
      packageLookup = createPackageLookup(shortageNotifications.get());
    }
    // An unknown type and an unknown id both give an empty immutable list, never null.
    Map<String, List<ShortageNotification>> packageMap = packageLookup.get(packageType);
    if (packageMap != null) {
      List<ShortageNotification> ret = packageMap.get(packageId);
      if (ret == null) {
        return Collections.emptyList();
      }
      return ret;
    }
    return Collections.emptyList();
  }

  /**
   * True when the current list is neither null nor empty, as judged by
   * CollectionUtil.isNullOrEmpty.
   */
  public Boolean hasShortageNotifications() {
    return !CollectionUtil.isNullOrEmpty(this.shortageNotifications.get());
  }

  /**
   * Replaces the whole list. It is synchronized with getShortageNotificationsForPackage, so
   * clearing the lookup cannot interleave with a query that is building or reading it.
   */
  synchronized void update(List<ShortageNotification> notifications) {
    Logger.info("Shortage notifications updated with %s shortages", notifications.size());

    // The date of this update in the device's default time zone, which is the same as today's
    // local date.
    LocalDate updateDate = Instant.ofEpochMilli(System.currentTimeMillis())
            .atZone(ZoneId.systemDefault()).toLocalDate();
    // Sorts the caller's list in place, latest validFrom first. For example, entries with
    // validFrom A earlier than B end up in the order B, A.
    Collections.sort(notifications, (n1, n2) ->
            n2.getValidFrom().compareTo(n1.getValidFrom()));

    // The record is saved before the in-memory fields change. The list is saved as given;
    // filterValid is applied only when it is loaded again.
    SharedPrefsUtil.saveJson(this.getPrefs(), KEY_NOTICES,
            new StoredShortageNotifications(notifications, updateDate));

    this.lastUpdatedDate.set(updateDate);
    // The lookup is cleared before the list is set. ObservableField.set notifies listeners, so a
    // listener that queries a package then rebuilds the lookup from the new list instead of
    // reusing the old map.
    this.packageLookup = null;
    this.shortageNotifications.set(notifications);
  }
}
