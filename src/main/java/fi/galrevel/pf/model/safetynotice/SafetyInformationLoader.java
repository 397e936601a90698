/*
 * Refreshes safety notices and support material from the network into their stores. Each load
 * first fetches the address of a data file, then downloads that file. It keeps only the entries
 * valid today and hands them to the store's update method. Errors are replaced with an empty list
 * after the store step, so a failed source leaves its store unchanged and the combined stream
 * still goes on. load always fetches both sources, while loadIfNecessary skips a source whose
 * store already has entries that were updated today.
 */
package fi.galrevel.pf.model.safetynotice;

import android.content.Context;

import app.api.ApiClientFactory;
import app.api.NoticeApi;
import app.api.StaticJsonApi;

import fi.galrevel.pf.model.helpers.ObservableUtil;
import fi.galrevel.pf.model.supportmaterial.SupportMaterialStore;

import org.threeten.bp.LocalDate;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;

import timber.log.Timber;

public class SafetyInformationLoader {

    public final SafetyNoticeStore safetyNoticeStore;
    public final SupportMaterialStore supportMaterialStore;

    /**
     * Shared placeholder emitted by every returned stream, so callers learn only that loading
     * finished and never see the data.
     */
    private static final Object UNIT = new Object();
    private final StaticJsonApi safetyNoticeService;
    private final NoticeApi downloadService;

    /**
     * Passed to retry on the download call only, so a failing download is subscribed up to three
     * times in all; the address lookup is not retried.
     */
    private static final int MAX_RETRY_COUNT = 2;

    public SafetyInformationLoader(Context context,
                                   SafetyNoticeStore safetyNoticeStore,
                                   SupportMaterialStore supportMaterialStore,
                                   StaticJsonApi safetyNoticeService)
    {
        this.safetyNoticeStore = safetyNoticeStore;
        this.supportMaterialStore = supportMaterialStore;
        this.safetyNoticeService = safetyNoticeService;
        // The progress callback passed here ignores all three of its arguments.
        this.downloadService = ApiClientFactory.createNoticeApi(context, (current, total, done) -> {});
    }

    /**
     * Because doOnNext(update) sits before onErrorReturn, an error at any step skips the store
     * update, and the stream emits UNIT from an empty list instead.
     */
    private Observable<Object> loadSafetyNotices()
    {
        Timber.d("loadSafetyNotices");
        // First get address of the actual file, then load it
        return ObservableUtil.asNetworkRequest(safetyNoticeService.getSafetyNoticeJson())
            .flatMap(url -> ObservableUtil.asNetworkRequest(downloadService.getSafetyNotices(url).retry(MAX_RETRY_COUNT)))
            .map(data -> data.SafetyNotices.SafetyNotice)
            .map(SafetyNoticeStore::filterValid)
            .doOnNext(safetyNoticeStore::update)
            .onErrorReturn(err -> new ArrayList<>())
            .map(o -> UNIT);
    }

    /**
     * Same chain as loadSafetyNotices, except that it also logs the downloaded data and any error
     * before the error is replaced with an empty list.
     */
    private Observable<Object> loadSupportMaterial()
    {
        Timber.d("loadSupportMaterial");
        // First get address of the actual file, then load it
        return ObservableUtil.asNetworkRequest(safetyNoticeService.getSupportMaterialJson())
            .flatMap(url -> ObservableUtil.asNetworkRequest(downloadService.getSupportMaterials(url).retry(MAX_RETRY_COUNT)))
            .doOnNext(d -> Timber.d("SupportMaterial:\n%s", d))
            .map(data -> data.SupportMaterials.SupportMaterial)
            .map(SupportMaterialStore::filterValid)
            .doOnNext(supportMaterialStore::update)
            .doOnError(Timber::e)
            .onErrorReturn(err -> new ArrayList<>())
            .map(o -> UNIT);
    }

    /**
     * zip emits one UNIT for each pair of emissions, so it emits only after both loads have
     * emitted; both requests start on subscription whatever the stores hold.
     */
    public Observable<Object> load()
    {
        Timber.d("load");

        return Observable.zip(loadSafetyNotices(),
                              loadSupportMaterial(),
                              (n1, n2) -> UNIT);
    }

    public Observable<Object> loadIfNecessary()
    {
        Timber.d("loadIfNecessary");

        final var now = LocalDate.now();
        final var list = new ArrayList<Observable<Object>>();
        // A source is skipped only when its store is non-empty and its last update date equals
        // today. Notices updated yesterday are loaded again, and so are an empty store dated today
        // and a store still at its initial date.
        if (!(
                safetyNoticeStore.hasSafetyNotices() &&
                now.equals(safetyNoticeStore.lastUpdatedDate.get())))
        {
            list.add(loadSafetyNotices());
        }
        if(!(
                supportMaterialStore.hasSupportMaterials() &&
                now.equals(supportMaterialStore.lastUpdatedDate.get())))
        {
            list.add(loadSupportMaterial());
        }

        // When both sources are fresh the list is empty, and just(UNIT) still gives the caller one
        // value.
        if(!list.isEmpty()) {
            return Observable.zip(list, o -> UNIT);
        } else {
            Timber.d("No need to load");
            return Observable.just(UNIT);
        }
    }
}
