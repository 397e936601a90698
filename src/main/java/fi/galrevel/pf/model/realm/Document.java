/*
 * Realm-stored record for one document, holding scalar fields (type, sign, manufacturerId, title
 * and the documentId primary key) plus lists of administration routes, trade names, vnrs,
 * indications, top-level substances and sections. It is also marked for Parceler, and
 * Document$$Parcelable reads and writes it through the realmGet$/realmSet$ accessors.
 * cascadeDelete removes the object together with child data reachable from its lists. getAllVnrs
 * gathers Vnr entries from both the trade-name tree and the document's own list, caching the
 * result for getAllBarcodes and later calls.
 */
package fi.galrevel.pf.model.realm;

import fi.galrevel.pf.model.TargetType;

import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.annotations.Required;
import io.realm.fi_galrevel_pf_model_realm_DocumentRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

import timber.log.Timber;

@RealmClass
@Parcel
public class Document implements RealmModel, fi_galrevel_pf_model_realm_DocumentRealmProxyInterface {
    @Required
    public String type;

    @Required
    public String sign;
    public int manufacturerId;
    /**
     * documentId is the Realm primary key, so no two stored Documents can share a value.
     */
    @PrimaryKey
    public int documentId;
    @Required
    public String title;

    public RealmList<AdministrationRoute> administrationRoutes;
    public RealmList<TradeName> tradeNames;
    public RealmList<Vnr> vnrs;
    public RealmList<Indication> indications;
    public RealmList<Substance> spcTopLevelSubstances;

    public RealmList<Section> sections;

    // Cached result of getAllVnrs(), not stored in Realm
    @Ignore
    private List<Vnr> allVnrs;

    public Document() {
        // Managed proxies must be bound to their Realm context before any field is set
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        allVnrs = null;
        // type, sign and title are @Required, which Realm rejects as null, so they start as empty
        // strings.
        realmSet$type("");
        realmSet$title("");
        realmSet$sign("");
    }

    /**
     * Children are deleted before the Document itself, because its lists can no longer be read
     * once this object has been removed from Realm. Sections, trade names and vnrs first run their
     * own cascadeDelete so their nested data goes too, while indications and top-level substances
     * are only removed from Realm. Like any Realm deletion, this must run inside a write
     * transaction.
     */
    public void cascadeDelete() {
        Timber.d("Deleting %s %d / %s", realmGet$type(), realmGet$documentId(), realmGet$title());

        for( Section section : (RealmList<Section>) realmGet$sections() )
            section.cascadeDelete();
        for( TradeName tradeName : (RealmList<TradeName>) realmGet$tradeNames() )
            tradeName.cascadeDelete();
        for( Vnr vnr : (RealmList<Vnr>) realmGet$vnrs() )
            vnr.cascadeDelete();

        realmGet$sections().deleteAllFromRealm();
        realmGet$tradeNames().deleteAllFromRealm();
        realmGet$vnrs().deleteAllFromRealm();
        realmGet$indications().deleteAllFromRealm();
        realmGet$spcTopLevelSubstances().deleteAllFromRealm();

        RealmObject.deleteFromRealm(this);
    }

    /**
     * Builds a new list on each call by appending the barcodes of every Vnr from getAllVnrs, in
     * Vnr order, keeping duplicates. For example, two Vnrs carrying 2 and 3 barcodes give 5
     * entries.
     */
    public List<Barcode> getAllBarcodes() {
        List<Vnr> vnrs = getAllVnrs();
        List<Barcode> barcodes = new ArrayList<>();

        for( Vnr vnr : vnrs )
            barcodes.addAll(vnr.realmGet$barcodes());

        return barcodes;
    }

    /**
     * Walks tradeNames, then their dosage forms, strengths and sales licenses, appending each
     * license's vnrs, and finally appends the document's own vnrs. Example: one trade name whose
     * single strength has two licenses with 2 and 1 vnrs, plus 3 direct vnrs, gives 6 entries,
     * with the nested ones first. The result is cached on the first call, so later changes to
     * those Realm lists are not seen by this instance; an empty result is cached too.
     */
    public List<Vnr> getAllVnrs() {
        if ( this.allVnrs != null )
            return this.allVnrs;

        List<Vnr> vnrs = new ArrayList<>();

        for( TradeName tradeName : (RealmList<TradeName>) realmGet$tradeNames() ) {
            for( DosageForm dosageForm : (RealmList<DosageForm>) tradeName.realmGet$dosageForms() ) {
                // Null strengths, sales licenses and vnrs lists are skipped rather than iterated.
                if ( dosageForm.realmGet$strengths() != null ) {
                    for( Strength strength : (RealmList<Strength>) dosageForm.realmGet$strengths() ) {
                        if ( strength.realmGet$salesLicenses() != null ) {
                            for( SalesLicense salesLicense : (RealmList<SalesLicense>) strength.realmGet$salesLicenses() ) {
                                if ( salesLicense.realmGet$vnrs() != null )
                                    vnrs.addAll(salesLicense.realmGet$vnrs());
                            }
                        }
                    }
                }
            }
        }

        if ( realmGet$vnrs() != null )
            vnrs.addAll(realmGet$vnrs());

        this.allVnrs = vnrs;
        return vnrs;
    }

    /**
     * These accessors are used throughout instead of the fields; on a managed object, Realm's
     * proxy subclass overrides them to read and write the database.
     */
    @Override
    public RealmList realmGet$administrationRoutes() {
        return administrationRoutes;
    }

    @Override
    public int realmGet$documentId() {
        return documentId;
    }

    @Override
    public RealmList realmGet$indications() {
        return indications;
    }

    @Override
    public int realmGet$manufacturerId() {
        return manufacturerId;
    }

    @Override
    public RealmList realmGet$sections() {
        return sections;
    }

    @Override
    public String realmGet$sign() {
        return sign;
    }

    @Override
    public RealmList realmGet$spcTopLevelSubstances() {
        return spcTopLevelSubstances;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public RealmList realmGet$tradeNames() {
        return tradeNames;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public RealmList realmGet$vnrs() {
        return vnrs;
    }

    @Override
    public void realmSet$administrationRoutes(RealmList administrationRoutes) {
        this.administrationRoutes = administrationRoutes;
    }

    @Override
    public void realmSet$documentId(int documentId) {
        this.documentId = documentId;
    }

    @Override
    public void realmSet$indications(RealmList indications) {
        this.indications = indications;
    }

    @Override
    public void realmSet$manufacturerId(int manufacturerId) {
        this.manufacturerId = manufacturerId;
    }

    @Override
    public void realmSet$sections(RealmList sections) {
        this.sections = sections;
    }

    @Override
    public void realmSet$sign(String sign) {
        this.sign = sign;
    }

    @Override
    public void realmSet$spcTopLevelSubstances(RealmList spcTopLevelSubstances) {
        this.spcTopLevelSubstances = spcTopLevelSubstances;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public void realmSet$tradeNames(RealmList tradeNames) {
        this.tradeNames = tradeNames;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }

    @Override
    public void realmSet$vnrs(RealmList vnrs) {
        this.vnrs = vnrs;
    }

    /**
     * Printing or concatenating a Document yields its title.
     */
    @Override
    public String toString() {
        return realmGet$title();
    }

    /**
     * Converts the stored type string with TargetType.fromString on every call; the result is not
     * cached.
     */
    public TargetType type() {
        return TargetType.fromString(realmGet$type());
    }
}
