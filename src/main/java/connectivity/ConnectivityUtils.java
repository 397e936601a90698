/*
 * Holds the app's network helpers: a connectivity check and the update that downloads document
 * changes through RealmApi and NoticeApi, writes them into Realm in one transaction and rebuilds
 * the search index. downloadUpdates reads Metadata to choose between a full download and a delta,
 * blocks on each API call in turn and only then opens the write, so every network step finishes
 * before any data changes. The step numbers it emits let a caller follow those stages.
 */
package connectivity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import fi.galrevel.pf.App;
import fi.galrevel.pf.model.RealmUri;
import fi.galrevel.pf.model.realm.Document;
import fi.galrevel.pf.model.realm.Endpoint;
import fi.galrevel.pf.model.realm.Manufacturer;
import fi.galrevel.pf.model.realm.Metadata;
import fi.galrevel.pf.model.realm.SubsectionHeading;
import fi.galrevel.pf.realm.DocumentsManager;
import fi.galrevel.pf.realm.SearchableManager;

import io.reactivex.rxjava3.core.Observable;
import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.RealmObject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import app.api.NoticeApi;
import app.api.RealmApi;

import logging.Logger;

import okhttp3.ResponseBody;

public final class ConnectivityUtils {

    /**
     * The steps downloadUpdates emits as each begins.
     */
    public static final int STEP_DOWNLOAD = 0;
    public static final int STEP_SAVE = 1;
    public static final int STEP_INDEX = 2;

    /**
     * The documents realm's schema version (App's documents configuration); the back end keeps a
     * whole database for each.
     */
    private static final int SCHEMA_VERSION = 1;

    /**
     * The TypeToken subclass keeps the generic List<Document> type that erasure would lose, so
     * Gson builds Document elements.
     */
    private static final Type DOCUMENT_LIST = new TypeToken<List<Document>>() {
    }.getType();

    private ConnectivityUtils() {
    }

    /**
     * Hands back the string it is given. The API factories pass their key material through here;
     * in this source that material is empty, and nothing is decoded.
     */
    public static String decode(String value, char[] key) {
        return value;
    }

    /**
     * Whether the app's active network is connected. It reads the connection state only and
     * sends nothing.
     */
    public static boolean isOnline() {
        ConnectivityManager manager = (ConnectivityManager) App.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        // No active network gives null and counts as offline.
        return network != null && network.isConnected();
    }

    /**
     * Brings the documents realm up to date and rebuilds the search index, emitting each step
     * (STEP_DOWNLOAD, STEP_SAVE, STEP_INDEX) as it begins. An empty realm gets the whole database
     * for its schema version through noticeApi, whose listener sees the progress; after that only
     * the documents changed and deleted since the last update are fetched. Everything is
     * downloaded before one transaction writes it, so a failed download leaves the data as it
     * was. The last-updated time is when the download started, so changes made meanwhile come
     * with the next one. Runs on the subscribing thread.
     */
    public static Observable<Integer> downloadUpdates(Context context, RealmApi realmApi, NoticeApi noticeApi) {
        return Observable.create(emitter -> {
            Date started = new Date();
            // The realm is closed when this try ends, before indexing starts.
            try (Realm realm = Realm.getDefaultInstance()) {
                Metadata metadata = realm.where(Metadata.class).findFirst();
                emitter.onNext(STEP_DOWNLOAD);
                List<Integer> deletedIds = new ArrayList<>();
                List<Document> documents = new ArrayList<>();
                // No Metadata row means nothing was saved yet; the same test below decides whether
                // the whole realm is wiped.
                if (metadata == null) {
                    Logger.debug("No data yet, downloading the whole database");
                    // Each blockingFirst blocks this thread; a failing request throws here, and
                    // Observable.create turns the exception into onError before anything is
                    // written.
                    RealmUri realmUri = realmApi.getRealmUri(SCHEMA_VERSION).blockingFirst();
                    documents.addAll(readDocuments(noticeApi.getShortageNotificationsBody(realmUri.uri).blockingFirst()));
                } else {
                    // The delta queries take the last update as milliseconds since the epoch,
                    // written in decimal.
                    String since = String.valueOf(metadata.realmGet$lastUpdateTime().getTime());
                    Logger.debug("Downloading changes since %s", metadata.realmGet$lastUpdateTime());
                    // Ids deleted from both document kinds go into one list, since deleteDocument
                    // finds either kind by id.
                    deletedIds.addAll(Arrays.asList(realmApi.getDeletedSpcIds(since).blockingFirst()));
                    deletedIds.addAll(Arrays.asList(realmApi.getDeletedNoSpcIds(since).blockingFirst()));
                    // The counts spare a request, and the SPC stream, when nothing changed.
                    if (realmApi.getSpcDeltaCount(since).blockingFirst() > 0) {
                        documents.addAll(readDocuments(realmApi.getSpcDeltaBody(since).blockingFirst()));
                    }
                    if (realmApi.getNoSpcDeltaCount(since).blockingFirst() > 0) {
                        documents.addAll(realmApi.getNoSpcDelta(since).blockingFirst());
                    }
                }
                // Manufacturers, headings and the storage endpoint are fetched whole on every run,
                // full or delta.
                List<Manufacturer> manufacturers = realmApi.getManufacturers().blockingFirst();
                List<SubsectionHeading> headings = realmApi.getSubsectionHeadings().blockingFirst();
                Endpoint endpoint = realmApi.getStorageEndpoint().blockingFirst();

                emitter.onNext(STEP_SAVE);
                // executeTransaction cancels the write if the block throws, so the realm stays as
                // it was.
                realm.executeTransaction(r -> {
                    if (metadata == null) {
                        // A full download starts from an empty realm, Metadata included.
                        r.deleteAll();
                    } else {
                        for (Integer id : deletedIds) {
                            // An id with no stored document is skipped by deleteDocument.
                            deleteDocument(r, id);
                        }
                        // A changed document replaces the stored one whole.
                        for (Document document : documents) {
                            deleteDocument(r, document.realmGet$documentId());
                        }
                    }
                    // The routes a document names are kept, so they may be stored already.
                    r.copyToRealmOrUpdate(documents);
                    // Stored manufacturers and their image, address and contact info are deleted
                    // before the fresh list is copied, so a manufacturer dropped on the server
                    // does not remain.
                    for (Manufacturer manufacturer : r.where(Manufacturer.class).findAll()) {
                        deleteAll(manufacturer.realmGet$image(), manufacturer.realmGet$address(),
                                manufacturer.realmGet$contactInfo(), manufacturer);
                    }
                    r.copyToRealm(manufacturers);
                    // Headings are replaced whole the same way.
                    r.where(SubsectionHeading.class).findAll().deleteAllFromRealm();
                    r.copyToRealm(headings);
                    // The start time and the new storage base URL are written in the same
                    // transaction, so they change only if the data does.
                    DocumentsManager.setLastUpdated(r, started)
                            .realmSet$storageBaseUrl(endpoint.realmGet$endpoint());
                });
                Logger.info("Saved %d changed and %d deleted documents", documents.size(), deletedIds.size());
            }
            emitter.onNext(STEP_INDEX);
            // Runs after the commit, so a failure here leaves the new data saved while the stream
            // ends in an error.
            SearchableManager.recreate();
            // The search screen's stale-data prompt counts 24 hours from the last update, as from
            // a prompt answered, so the fresh data is not offered again at once.
            App.getInstance().getAppComponent().getSkipDate().setDate(context, started);
            emitter.onComplete();
        });
    }

    /**
     * Reads a JSON array of documents, the format of both the whole database and the SPC delta.
     */
    private static List<Document> readDocuments(ResponseBody body) {
        // The body is closed even when Gson throws.
        try (ResponseBody b = body) {
            return new Gson().fromJson(b.charStream(), DOCUMENT_LIST);
        }
    }

    private static void deleteDocument(Realm realm, int documentId) {
        // A missing document is ignored, so an id deleted twice or never stored does nothing.
        Document stored = DocumentsManager.getDocument(realm, documentId);
        if (stored != null) {
            stored.cascadeDelete();
        }
    }

    private static void deleteAll(RealmModel... objects) {
        for (RealmModel object : objects) {
            // Relations may be null; those are skipped.
            if (object != null) {
                RealmObject.deleteFromRealm(object);
            }
        }
    }
}
