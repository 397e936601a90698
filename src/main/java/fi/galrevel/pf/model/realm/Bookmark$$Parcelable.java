/*
 * Wraps a Bookmark for Android Parcels. The static write emits an identity key, then documentId
 * and subsectionId as ints, then analyticsTransactionId as a string. The static read consumes them
 * in the same order. A repeated instance under one IdentityCollection is written as its key alone.
 * When read meets that key again it returns the cached object, or it throws if the object is still
 * being built.
 */
package fi.galrevel.pf.model.realm;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Bookmark$$Parcelable
    implements Parcelable, ParcelWrapper
{

    private fi.galrevel.pf.model.realm.Bookmark bookmark;


    /**
     * Android calls createFromParcel to rebuild the wrapper, always with its own new
     * IdentityCollection. newArray only allocates.
     */
    public static final Parcelable.Creator<fi.galrevel.pf.model.realm.Bookmark$$Parcelable> CREATOR = new Creator<fi.galrevel.pf.model.realm.Bookmark$$Parcelable>()
    {


        @Override
        public fi.galrevel.pf.model.realm.Bookmark$$Parcelable createFromParcel(Parcel parcel)
        {
            return new fi.galrevel.pf.model.realm.Bookmark$$Parcelable(fi.galrevel.pf.model.realm.Bookmark$$Parcelable.read(parcel, new IdentityCollection()));
        }


        @Override
        public fi.galrevel.pf.model.realm.Bookmark$$Parcelable[] newArray(int size)
        {
            return new fi.galrevel.pf.model.realm.Bookmark$$Parcelable[size];
        }
    }
    ;


    public Bookmark$$Parcelable(fi.galrevel.pf.model.realm.Bookmark bookmark) {
        this.bookmark = bookmark;
    }


    @Override
    public int describeContents() {
        // Returns 0 because only ints and a string are written and no file descriptors.
        return 0;
    }


    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Each top-level write starts a new IdentityCollection, so identity keys do not carry across parcels.
        write(bookmark, parcel, flags, new IdentityCollection());
    }


    public static void write(fi.galrevel.pf.model.realm.Bookmark bookmark, android.os.Parcel parcel, int flags, IdentityCollection identity) {
        // An instance written before is stored only by its identity key
        int key = identity.getKey(bookmark);
        if (key != -1) {
            parcel.writeInt(key);
        } else {
            // put returns the new key for this bookmark, and read later registers the rebuilt
            // object under that key.
            parcel.writeInt(identity.put(bookmark));
            parcel.writeInt(bookmark.realmGet$documentId());
            parcel.writeInt(bookmark.realmGet$subsectionId());
            parcel.writeString(bookmark.realmGet$analyticsTransactionId());
        }
    }


    public static fi.galrevel.pf.model.realm.Bookmark read(android.os.Parcel parcel, IdentityCollection identity) {
        int id = parcel.readInt();
        // A key that is known but still reserved means a bookmark is being rebuilt inside itself,
        // so reading stops with an exception.
        if (identity.containsKey(id)) {
            if (identity.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return identity.get(id);
            }
        }
        int reservation = identity.reserve();
        // Both ints are read before the object exists because the two-argument constructor needs
        // them. The order must match the order of the writeInt calls in write.
        int documentId = parcel.readInt();
        int subsectionId = parcel.readInt();
        fi.galrevel.pf.model.realm.Bookmark bookmark;

        bookmark = new fi.galrevel.pf.model.realm.Bookmark(documentId, subsectionId);
        // The bookmark is registered under the reservation right after construction, then under
        // the parcel's key once its string is read.
        identity.put(reservation, bookmark);
        // writeString and readString carry null as well, so an unset analyticsTransactionId comes
        // back as null.
        bookmark.realmSet$analyticsTransactionId(parcel.readString());
        identity.put(id, bookmark);
        return bookmark;
    }


    @Override
    public fi.galrevel.pf.model.realm.Bookmark getParcel() {
        return bookmark;
    }

}
