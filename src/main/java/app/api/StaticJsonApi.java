package app.api;

import io.reactivex.rxjava3.core.Observable;

import qd.f_2;

public interface StaticJsonApi {
    @f_2("support-material/json")
    Observable<String> getSupportMaterialJson();

    @f_2("safety-notice/json")
    Observable<String> getSafetyNoticeJson();
}
