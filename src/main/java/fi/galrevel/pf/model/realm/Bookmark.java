/*
 * Reference stored in Realm and made parcelable through Parceler. It points at a document and at
 * either a subsection id or a negative sentinel, and carries an analytics transaction id. equals
 * and hashCode use only documentId and subsectionId. The accessor methods read through
 * realmGet$/realmSet$, so a proxy subclass's overrides are the ones that apply.
 */
package fi.galrevel.pf.model.realm;

import io.realm.RealmModel;
import io.realm.annotations.RealmClass;
import io.realm.fi_galrevel_pf_model_realm_BookmarkRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.parceler.Parcel;

@RealmClass
@Parcel
public class Bookmark implements RealmModel, fi_galrevel_pf_model_realm_BookmarkRealmProxyInterface {
    /**
     * These sentinels are distinct negative values stored in subsectionId, and each compares equal
     * only to itself in equals.
     */
    public static final int NO_SUBSECTION_ID = -1;
    public static final int SUBSECTION_ID_MANUFACTURER_DETAILS = -2;
    public static final int SUBSECTION_ID_SAFETY_INFORMATION = -3;
    public static final int SUBSECTION_ID_SHORTAGE_NOTIFICATION = -4;

    int documentId;
    // NO_SUBSECTION_ID, one of the SUBSECTION_ID_* constants or a subsection id
    int subsectionId;
    String analyticsTransactionId;

    /**
     * Leaves both ids at 0 and analyticsTransactionId null. Bookmark$$Parcelable.read uses the
     * two-argument constructor instead.
     */
    public Bookmark() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public Bookmark(int documentId, int subsectionId) {
        // On a proxy subclass the context is injected before the ids are set through the realmSet$
        // overrides.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$documentId(documentId);
        realmSet$subsectionId(subsectionId);
    }

    public int subsectionId() {
        return realmGet$subsectionId();
    }

    public int documentId() {
        return realmGet$documentId();
    }

    public void setAnalyticsTransactionId(String analyticsTransactionId) {
        realmSet$analyticsTransactionId(analyticsTransactionId);
    }

    public String analyticsTransactionId() {
        return realmGet$analyticsTransactionId();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Bookmark bookmark = (Bookmark) o;

        // analyticsTransactionId is ignored here, so changing it does not affect equality or set
        // and map lookups.
        return realmGet$documentId() == bookmark.realmGet$documentId() && realmGet$subsectionId() == bookmark.realmGet$subsectionId();
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals. For example, documentId 5 with NO_SUBSECTION_ID
        // gives 31 * 5 + (-1) = 154.
        int result = realmGet$documentId();
        result = 31 * result + realmGet$subsectionId();
        return result;
    }

    @Override
    public String realmGet$analyticsTransactionId() {
        return analyticsTransactionId;
    }

    @Override
    public int realmGet$documentId() {
        return documentId;
    }

    @Override
    public int realmGet$subsectionId() {
        return subsectionId;
    }

    @Override
    public void realmSet$analyticsTransactionId(String analyticsTransactionId) {
        this.analyticsTransactionId = analyticsTransactionId;
    }

    @Override
    public void realmSet$documentId(int documentId) {
        this.documentId = documentId;
    }

    @Override
    public void realmSet$subsectionId(int subsectionId) {
        this.subsectionId = subsectionId;
    }
}
