/*
 * Two endpoints whose support material and safety notice JSON are each delivered as a String
 * through the Gson converter.
 */
package app.api;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.GET;

public interface StaticJsonApi {
    @GET("support-material/json")
    Observable<String> getSupportMaterialJson();

    @GET("safety-notice/json")
    Observable<String> getSafetyNoticeJson();
}
