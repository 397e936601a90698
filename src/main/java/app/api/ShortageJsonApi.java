/*
 * Single endpoint whose shortage notification JSON is delivered as a String through the Gson
 * converter.
 */
package app.api;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.GET;

public interface ShortageJsonApi {
    @GET("notification-of-shortage-documents/json")
    Observable<String> getShortageNotificationJson();
}
