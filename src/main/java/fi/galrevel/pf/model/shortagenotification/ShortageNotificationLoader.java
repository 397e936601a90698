/*
 * Refreshes the stored shortage notifications from the network when the store is empty or was last
 * updated on another day. The load chains a ShortageJsonApi request into NoticeApi's
 * getShortageNotifications. It then filters the result with ShortageNotificationStore.filterValid
 * and hands it to the store's update. Callers receive only a placeholder emission.
 */
package fi.galrevel.pf.model.shortagenotification;

import android.content.Context;

import fi.galrevel.pf.model.helpers.ObservableUtil;

import org.threeten.bp.LocalDate;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;

import app.api.ApiClientFactory;
import app.api.NoticeApi;
import app.api.ShortageJsonApi;

import logging.Logger;

public class ShortageNotificationLoader {
    /**
     * Placeholder emitted in place of real results, so callers only learn that loading finished.
     */
    private static final Object UNIT = new Object();
    /**
     * retry(2) resubscribes the download call after up to two failures, giving three attempts in
     * all. The first request is not retried.
     */
    private static final int MAX_RETRY_COUNT = 2;
    private final ShortageNotificationStore shortageNotificationStore;
    private final ShortageJsonApi shortageNotificationService;
    private final NoticeApi downloadService;

    public ShortageNotificationLoader(Context context, ShortageNotificationStore shortageNotificationStore, ShortageJsonApi shortageNotificationService) {
        this.shortageNotificationStore = shortageNotificationStore;
        this.shortageNotificationService = shortageNotificationService;
        // The progress callback is empty, so download progress is ignored.
        this.downloadService = ApiClientFactory.createNoticeApi(context, (bytesRead, contentLength, done) -> {});
    }

    private Observable<Object> loadShortageNotifications() {
        Logger.log("loadShortageNotifications");

        return ObservableUtil.asNetworkRequest(shortageNotificationService.getShortageNotificationJson())
                .flatMap(links -> {
                    return ObservableUtil.asNetworkRequest(
                        downloadService.getShortageNotifications(links)
                                .retry(MAX_RETRY_COUNT));
                })
                .map(data -> data.ShortageNotifications.ShortageNotification)
                .map(ShortageNotificationStore::filterValid)
                .doOnNext(shortageNotificationStore::update)
                .onErrorReturn(error -> new ArrayList<>())
                .map(list -> UNIT);
    }

    public Observable<Object> loadIfNecessary() {
        Logger.log("loadIfNecessary");

        LocalDate today = LocalDate.now();
        ArrayList<Observable<Object>> list = new ArrayList<>();

        // Reload when nothing is stored or the stored data was not fetched today
        if (!shortageNotificationStore.hasShortageNotifications() || !today.equals(shortageNotificationStore.lastUpdatedDate.get())) {
            list.add(loadShortageNotifications());
        }

        if (!list.isEmpty()) {
            // zip emits once every source in the list has emitted. With the single load here, that
            // is one UNIT after the load completes or falls back.
            return Observable.zip(list, os -> UNIT);
        } else {
            Logger.log("No need to load");
            return Observable.just(UNIT);
        }
    }
}
