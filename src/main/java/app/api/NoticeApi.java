/*
 * Retrofit endpoints for notice data; each takes a full or relative URL through @Url, so the
 * caller chooses the address per call.
 */
package app.api;

import fi.galrevel.pf.model.safetynotice.SafetyNoticeData;
import fi.galrevel.pf.model.shortagenotification.ShortageNotificationData;
import fi.galrevel.pf.model.supportmaterial.SupportMaterialData;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface NoticeApi {

    @Streaming
    @GET
    Observable<ResponseBody> getShortageNotificationsBody(@Url String path);

    @GET
    Observable<ShortageNotificationData> getShortageNotifications(@Url String path);

    @GET
    Observable<SafetyNoticeData> getSafetyNotices(@Url String path);

    @GET
    Observable<SupportMaterialData> getSupportMaterials(@Url String path);
}
