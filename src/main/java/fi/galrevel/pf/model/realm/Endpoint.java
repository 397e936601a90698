/*
 * Realm-stored holder for one required endpoint string, also Parceler-enabled. The constructor
 * sets the string to empty text because a @Required field cannot be null, so a newly built
 * Endpoint never reports null.
 */
package fi.galrevel.pf.model.realm;

import io.realm.RealmModel;
import io.realm.annotations.RealmClass;
import io.realm.annotations.Required;
import io.realm.fi_galrevel_pf_model_realm_EndpointRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.parceler.Parcel;

@RealmClass
@Parcel
public class Endpoint implements RealmModel, fi_galrevel_pf_model_realm_EndpointRealmProxyInterface {

    @Required
    public String endpoint;

    public Endpoint() {
        // Managed proxies must be bound to their Realm context before any field is set
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$endpoint("");
    }

    @Override
    public String realmGet$endpoint() {
        return endpoint;
    }

    @Override
    public void realmSet$endpoint(String endpoint) {
        this.endpoint = endpoint;
    }
}
