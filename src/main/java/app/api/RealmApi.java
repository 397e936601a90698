package app.api;

import fi.galrevel.pf.model.RealmUri;
import fi.galrevel.pf.model.realm.Document;
import fi.galrevel.pf.model.realm.Endpoint;
import fi.galrevel.pf.model.realm.Manufacturer;
import fi.galrevel.pf.model.realm.SubsectionHeading;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import jc.i0_2;

import qd.f_2;
import qd.s_2;
import qd.w_2;

public interface RealmApi {
    @f_2("realm/{version}")
    Observable<RealmUri> getRealmUri(@s_2("version") int realmSchemaVersion);
    @f_2("spcdelta/{date}")
    @w_2
    Observable<i0_2> getSpcDeltaBody(@s_2("date") String date);
    @f_2("nospcdelta/{date}")
    Observable<List<Document>> getNoSpcDelta(@s_2("date") String date);
    @f_2("spcdeltacount/{date}")
    Observable<Integer> getSpcDeltaCount(@s_2("date") String date);
    @f_2("nospcdeltacount/{date}")
    Observable<Integer> getNoSpcDeltaCount(@s_2("date") String date);
    @f_2("storageendpoint")
    Observable<Endpoint> getStorageEndpoint();
    @f_2("manufacturer/")
    Observable<List<Manufacturer>> getManufacturers();
    @f_2("subsectionHeading/")
    Observable<List<SubsectionHeading>> getSubsectionHeadings();
    @f_2("deletedspc/{lastChecked}")
    Observable<Integer[]> getDeletedSpcIds(@s_2("lastChecked") String lastChecked);
    @f_2("deletednospc/{lastChecked}")
    Observable<Integer[]> getDeletedNoSpcIds(@s_2("lastChecked") String lastChecked);
}
