/*
 * Realm model for a search index entry. It holds the original text, a normalized copy of it in the
 * indexed searchable field, and a type, target id and target type that point at the record the
 * text belongs to. The four-argument constructor derives searchable from original through
 * SearchTextUtils.normalize. type() and targetType() turn the stored strings back into
 * SearchableType and TargetType values.
 */
package fi.galrevel.pf.model.realm;

import fi.galrevel.pf.model.SearchableType;
import fi.galrevel.pf.model.TargetType;

import io.realm.RealmModel;
import io.realm.annotations.Index;
import io.realm.annotations.RealmClass;
import io.realm.annotations.Required;
import io.realm.fi_galrevel_pf_model_realm_SearchableRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.parceler.Parcel;

import util.SearchTextUtils;

@RealmClass
@Parcel
public class Searchable implements RealmModel, fi_galrevel_pf_model_realm_SearchableRealmProxyInterface {
    /**
     * Indexed so Realm queries on it are fast. It holds normalize(original) when the object is
     * built with the four-argument constructor.
     */
    @Index
    @Required
    public String searchable;

    @Required
    public String original;

    @Required
    public String type;
    public int targetId;

    @Required
    public String targetType;

    public Searchable() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // All four @Required strings start empty rather than null; targetId stays 0.
        realmSet$searchable("");
        realmSet$original("");
        realmSet$type("");
        realmSet$targetType("");
    }

    public Searchable(String original, String type, int targetId, String targetType) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$original(original);
        realmSet$type(type);
        realmSet$targetId(targetId);
        realmSet$targetType(targetType);
        // Derived last, from the original passed in. It is not recomputed if original is later
        // changed through realmSet$original.
        realmSet$searchable(SearchTextUtils.normalize(original));
    }

    @Override
    public String toString() {
        // Example: searchable "s", original "o", type "t", targetId 7 and targetType "g" give
        // SEARCHABLE: s ORIGINAL: o TYPE: t TARGETID: 7 TARGETTYPE: g.
        return String.format("SEARCHABLE: %s ORIGINAL: %s TYPE: %s TARGETID: %d TARGETTYPE: %s", realmGet$searchable(), realmGet$original(), realmGet$type(), realmGet$targetId(), realmGet$targetType());
    }

    public SearchableType type() {
        // Parses the stored string on every call; nothing is cached.
        return SearchableType.fromString(realmGet$type());
    }

    public TargetType targetType() {
        // Like type(), this converts the stored string anew on each call.
        return TargetType.fromString(realmGet$targetType());
    }

    @Override
    public String realmGet$original() {
        return original;
    }

    @Override
    public String realmGet$searchable() {
        return searchable;
    }

    @Override
    public int realmGet$targetId() {
        return targetId;
    }

    @Override
    public String realmGet$targetType() {
        return targetType;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$original(String original) {
        this.original = original;
    }

    @Override
    public void realmSet$searchable(String searchable) {
        this.searchable = searchable;
    }

    @Override
    public void realmSet$targetId(int targetId) {
        this.targetId = targetId;
    }

    @Override
    public void realmSet$targetType(String targetType) {
        this.targetType = targetType;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }
}
