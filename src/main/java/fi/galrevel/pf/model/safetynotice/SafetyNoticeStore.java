/*
 * Holds the current safety notices in memory, in SharedPreferences and in an observable field. The
 * constructor restores the last saved list and update date, dropping notices that are no longer
 * valid. update sorts a new list, saves it with today's date and publishes it. A per-package
 * lookup is built lazily from the current list on the first query and is discarded by every
 * update. lastUpdatedDate lets callers decide whether a reload is due.
 */
package fi.galrevel.pf.model.safetynotice;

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

import timber.log.Timber;

public class SafetyNoticeStore
{
    private static final String KEY_NOTICES = "safetyNotices";
    private static final String STORE_NAME = "SafetyNotices";

    /**
     * Starts as an empty list, so hasSafetyNotices is false until a saved or downloaded list is
     * set.
     */
    final ObservableField<List<SafetyNotice>> safetyNotices = new ObservableField<>(Collections.emptyList());

    /**
     * Maps a lower-cased package type to a package id to its notices. It is null until the first
     * package query after construction or after an update.
     */
    private Map<String, Map<String, List<SafetyNotice>>> packageLookup;

    /**
     * Starts at LocalDate.MIN, so a store with no saved record never counts as updated today.
     */
    public final ObservableField<LocalDate> lastUpdatedDate = new ObservableField<>(LocalDate.MIN);

    private Context context;

    /**
     * Persisted form of the store: the list and the local date of the update, saved and loaded
     * together as one JSON value under KEY_NOTICES.
     */
    class StoredSafetyNotices
    {
        public StoredSafetyNotices(List<SafetyNotice> notices, LocalDate date)
        {
            this.notices = notices;
            this.updateDate = date;
        }
        public List<SafetyNotice> notices;
        public LocalDate updateDate;
    }

    public SafetyNoticeStore(Context context)
    {
        this.context = context;
        final StoredSafetyNotices loaded = SharedPrefsUtil.loadJson(getPrefs(),
                                                    KEY_NOTICES,
                                                    new TypeToken<StoredSafetyNotices>() {}.getType());
        if(loaded != null) {
            lastUpdatedDate.set(loaded.updateDate);
            // Notices that expired after they were saved are dropped here, yet lastUpdatedDate
            // keeps the saved date.
            this.safetyNotices.set(filterValid(loaded.notices));
            // The count logged is that of the saved list, taken before filtering.
            Timber.d("Loaded %s safety notices from prefs", loaded.notices.size());
        }
    }

    /**
     * Packages with a null type or id are skipped. Types are lower-cased but ids are kept as
     * given. A notice listing both type "Drug" and type "drug" with id "123" goes once under
     * "drug" → "123", because of the contains check.
     */
    private static Map<String, Map<String, List<SafetyNotice>>> createPackageLookup(List<SafetyNotice> notices)
    {
        final var map = new HashMap<String, Map<String, List<SafetyNotice>>>();

        // Generate lookup table to be able to quickly get safety notices for given package
        for(final var notice : notices)
        {
            final var packages = notice.getPackages();
            if (packages != null)
            {
                for(final var pack : packages)
                {
                    if(pack.type != null && pack.id != null) {
                        final var type = pack.type.toLowerCase();
                        var m = map.get(type);
                        if (m == null)
                        {
                            m = new HashMap<>();
                            map.put(type, m);
                        }
                        var list = m.get(pack.id);
                        if (list == null)
                        {
                            list = new ArrayList<>();
                            m.put(pack.id, list);
                        }
                        if (!list.contains(notice))
                        {
                            list.add(notice);
                        }
                    }
                }
            }
        }
        return map;
    }

    /**
     * One date is used for the whole list, so every notice is judged against the same day; the
     * result is a new list and the argument is left untouched.
     */
    public static List<SafetyNotice> filterValid(List<SafetyNotice> notices)
    {
        final var valid = new ArrayList<SafetyNotice>();
        final var now = LocalDate.now();
        for(final var n : notices)
            if(n.isValid(now))
                valid.add(n);
        return valid;
    }

    private SharedPreferences getPrefs()
    {
        return context.getSharedPreferences(STORE_NAME, Context.MODE_PRIVATE);
    }

    public Observable<List<SafetyNotice>> getSafetyNotices()
    {
        return ObservableBindings.toObservable(safetyNotices);
    }

    /**
     * Synchronized with update, so the lazy build and the reset cannot interleave. The type is
     * looked up as given, so it must already be lower-case to match the stored keys. An unknown
     * type or id yields an empty list, never null.
     */
    public synchronized List<SafetyNotice> getSafetyNoticesForPackage(String type, String id)
    {
        if(packageLookup == null)
        {
            packageLookup = createPackageLookup(safetyNotices.get());
        }

        final var map = packageLookup.get(type);
        if(map != null)
        {
            final var sn = map.get(id);
            return sn != null ? sn : Collections.emptyList();
        }
        else
        {
            return Collections.emptyList();
        }
    }

    public boolean hasSafetyNotices()
    {
        return !CollectionUtil.isNullOrEmpty(safetyNotices.get());
    }

    /**
     * Called by SafetyInformationLoader with notices that are already filtered. The list is sorted
     * in place, so the caller's list is reordered too.
     */
    synchronized void update(List<SafetyNotice> notices)
    {
        Timber.d("Safety notices updated with %s notices", notices.size());

        // Current time in UTC
        final var timeNow = Instant.ofEpochMilli(System.currentTimeMillis());
        // Get day in system's local time zone to tie this data to date of update so we can
        // later decide, if data should or should not be updated.
        final var localDateNow = timeNow.atZone(ZoneId.systemDefault()).toLocalDate();

        // Sort safety notices so that newest notices are on top of the list
        Collections.sort(notices, (n1, n2) -> n2.getValidFrom().compareTo(n1.getValidFrom()));
        // The sort compares the validFrom strings lexicographically from highest to lowest, so a
        // notice with no start date ("") ends up last; the sorted list is what gets saved.
        SharedPrefsUtil.saveJson(getPrefs(), KEY_NOTICES, new StoredSafetyNotices(notices, localDateNow));

        lastUpdatedDate.set(localDateNow);

        // Invalidate package lookup cache
        this.packageLookup = null;

        // The list is published last, after the saved record, the date and the cache reset are in
        // place. An observer notified here that queries a package therefore rebuilds the lookup
        // from the new list.
        safetyNotices.set(notices);
    }
}
