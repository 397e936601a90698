package app.api;

import io.reactivex.rxjava3.core.Observable;

import qd.f_2;

public interface ShortageJsonApi {
    @f_2("notification-of-shortage-documents/json")
    Observable<String> getShortageNotificationJson();
}
