/*
 * Converts a DocumentResult to and from an Android Parcel and wraps one instance for APIs that
 * take a Parcelable. write and read share an IdentityCollection: each object is written once under
 * a new index, and a repeated reference writes only that index, so read hands back the same
 * instance. The field order in write must match read exactly: the nested Document, tradeName,
 * description, id, type name, drug.
 */
package fi.galrevel.pf.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import fi.galrevel.pf.model.realm.Document;
import fi.galrevel.pf.model.realm.Document$$Parcelable;

@SuppressWarnings("unused")
public class DocumentResult$$Parcelable implements Parcelable, ParcelWrapper<DocumentResult> {
    /**
     * Each unparcel starts with a fresh IdentityCollection, so identities are shared only within
     * one parcel.
     */
    public static final Parcelable.Creator<DocumentResult$$Parcelable> CREATOR = new Parcelable.Creator<DocumentResult$$Parcelable>() {
        @Override
        public DocumentResult$$Parcelable createFromParcel(Parcel parcel) {
            return new DocumentResult$$Parcelable(DocumentResult$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public DocumentResult$$Parcelable[] newArray(int size) {
            return new DocumentResult$$Parcelable[size];
        }
    };

    private DocumentResult documentResult$$0;

    public DocumentResult$$Parcelable(DocumentResult documentResult) {
        this.documentResult$$0 = documentResult;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(documentResult$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * If the object was already written in this parcel, only its index is written and its fields
     * are skipped.
     */
    public static void write(DocumentResult documentResult, Parcel parcel, int flags, IdentityCollection identityContext) {
        int index = identityContext.getKey(documentResult);
        if (index != -1) {
            parcel.writeInt(index);
        } else {
            // put returns the new key, which is written before the fields so that read can
            // register the instance under it.
            parcel.writeInt(identityContext.put(documentResult));
            Document$$Parcelable.write(documentResult.document, parcel, flags, identityContext);
            parcel.writeString(documentResult.tradeName);
            parcel.writeString(documentResult.description);
            parcel.writeInt(documentResult.id);
            // The enum is stored by constant name, and null as a null string.
            parcel.writeString(documentResult.type == null ? null : documentResult.type.name());
            parcel.writeString(documentResult.drug);
        }
    }

    /**
     * An identity that is already known returns the earlier instance. If it is only reserved, the
     * object is still being built, which means a reference loop, so reading throws.
     */
    public static DocumentResult read(Parcel parcel, IdentityCollection identityContext) {
        int identity = parcel.readInt();
        if (identityContext.containsKey(identity)) {
            if (identityContext.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return identityContext.get(identity);
        }

        // Reserved before the nested document is read so that a cycle back to this object is
        // detected.
        int key = identityContext.reserve();
        Document document = Document$$Parcelable.read(parcel, identityContext);
        DocumentResult documentResult;
        // The constructor recomputes fields from the document, and the reads that follow overwrite
        // them with the parceled values.
        documentResult = new DocumentResult(document);
        identityContext.put(key, documentResult);
        documentResult.tradeName = parcel.readString();
        documentResult.description = parcel.readString();
        documentResult.id = parcel.readInt();
        String typeStr = parcel.readString();
        // valueOf throws IllegalArgumentException if the name matches no TargetType constant.
        documentResult.type = typeStr == null ? null : Enum.valueOf(TargetType.class, typeStr);
        documentResult.drug = parcel.readString();
        // Stored under the written identity so that later references in the same parcel resolve to
        // this instance.
        identityContext.put(identity, documentResult);
        return documentResult;
    }

    @Override
    public DocumentResult getParcel() {
        return documentResult$$0;
    }
}
