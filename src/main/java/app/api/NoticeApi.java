package app.api;

import fi.galrevel.pf.model.safetynotice.SafetyNoticeData;
import fi.galrevel.pf.model.shortagenotification.ShortageNotificationData;
import fi.galrevel.pf.model.supportmaterial.SupportMaterialData;

import io.reactivex.rxjava3.core.Observable;

import jc.i0_2;

import qd.f_2;
import qd.w_2;
import qd.y_2;

public interface NoticeApi {

    @w_2
    @f_2
    Observable<i0_2> getShortageNotificationsBody(@y_2 String path);

    @f_2
    Observable<ShortageNotificationData> getShortageNotifications(@y_2 String path);

    @f_2
    Observable<SafetyNoticeData> getSafetyNotices(@y_2 String path);

    @f_2
    Observable<SupportMaterialData> getSupportMaterials(@y_2 String path);
}
