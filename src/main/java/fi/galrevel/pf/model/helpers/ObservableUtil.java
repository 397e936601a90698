/*
 * Wraps a stream so its upstream work subscribes on the io scheduler and its emissions reach
 * subscribers on the Android main thread; callers subscribe to the returned Observable as usual.
 */
package fi.galrevel.pf.model.helpers;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class ObservableUtil {
    /**
     * The request runs on the io scheduler and its results arrive on the main thread, where the
     * stores update fields that the screens are bound to.
     */
    public static <T> Observable<T> asNetworkRequest(Observable<T> request) {
        return request
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
