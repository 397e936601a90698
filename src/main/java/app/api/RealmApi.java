/*
 * Retrofit endpoints for the client built by createRealmApi; every path is relative to the base
 * URL, and Gson turns results into model objects, counts or arrays of IDs.
 */
package app.api;

import fi.galrevel.pf.model.RealmUri;
import fi.galrevel.pf.model.realm.Document;
import fi.galrevel.pf.model.realm.Endpoint;
import fi.galrevel.pf.model.realm.Manufacturer;
import fi.galrevel.pf.model.realm.SubsectionHeading;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Streaming;

public interface RealmApi {
    @GET("realm/{version}")
    Observable<RealmUri> getRealmUri(@Path("version") int realmSchemaVersion);
    /**
     * The raw body is streamed to the caller instead of being parsed.
     */
    @GET("spcdelta/{date}")
    @Streaming
    Observable<ResponseBody> getSpcDeltaBody(@Path("date") String date);
    @GET("nospcdelta/{date}")
    Observable<List<Document>> getNoSpcDelta(@Path("date") String date);
    @GET("spcdeltacount/{date}")
    Observable<Integer> getSpcDeltaCount(@Path("date") String date);
    @GET("nospcdeltacount/{date}")
    Observable<Integer> getNoSpcDeltaCount(@Path("date") String date);
    @GET("storageendpoint")
    Observable<Endpoint> getStorageEndpoint();
    /**
     * The trailing slash is part of the path sent, and so also of the URL that gets signed.
     */
    @GET("manufacturer/")
    Observable<List<Manufacturer>> getManufacturers();
    @GET("subsectionHeading/")
    Observable<List<SubsectionHeading>> getSubsectionHeadings();
    /**
     * Deleted IDs come back as a boxed Integer array; lastChecked is sent as a path segment as
     * given, apart from encoding.
     */
    @GET("deletedspc/{lastChecked}")
    Observable<Integer[]> getDeletedSpcIds(@Path("lastChecked") String lastChecked);
    @GET("deletednospc/{lastChecked}")
    Observable<Integer[]> getDeletedNoSpcIds(@Path("lastChecked") String lastChecked);
}
