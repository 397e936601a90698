/*
 * Realm model for a section with an int heading and a list of Subsection children, also marked for
 * Parceler.
 */
package fi.galrevel.pf.model.realm;

import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.annotations.RealmClass;
import io.realm.fi_galrevel_pf_model_realm_SectionRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.parceler.Parcel;

@RealmClass
@Parcel
public class Section implements RealmModel, fi_galrevel_pf_model_realm_SectionRealmProxyInterface {
    public int heading;
    public RealmList<Subsection> subsections;

    /**
     * No field needs a default here: heading is an int and starts at 0, and subsections starts
     * null.
     */
    public Section() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Deletion walks down the tree: each Subsection removes its Items' children first, and then
     * the Subsections themselves are deleted. subsections must be non-null, and the deletes need a
     * Realm write transaction.
     */
    public void cascadeDelete() {
        for (Subsection subsection : (RealmList<Subsection>) realmGet$subsections()) subsection.cascadeDelete();
        realmGet$subsections().deleteAllFromRealm();
    }

    @Override
    public int realmGet$heading() {
        return heading;
    }

    @Override
    public RealmList realmGet$subsections() {
        return subsections;
    }

    @Override
    public void realmSet$heading(int heading) {
        this.heading = heading;
    }

    @Override
    public void realmSet$subsections(RealmList subsections) {
        this.subsections = subsections;
    }
}
