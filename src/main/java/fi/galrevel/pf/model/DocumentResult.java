/*
 * Flattens a Document into fields for display in search results: id, comma-joined trade names and
 * top-level substances, a formatted description and the type. It keeps the source document so the
 * title is read from it. Equality and hash use id, tradeName, drug, description and type, but not
 * the document.
 */
package fi.galrevel.pf.model;

import android.text.TextUtils;

import formatting.DocumentFormatter;

import fi.galrevel.pf.model.realm.Document;

import org.parceler.Parcel;

@Parcel
public class DocumentResult {
    /**
     * Fields are package-private so the Parcelable wrapper in this package can read and assign
     * them directly.
     */
    String description;
    int id;
    Document document;
    String tradeName;
    String drug;
    TargetType type;

    public DocumentResult(Document document) {
        this.id = document.realmGet$documentId();
        // Trade names A and B give "A, B"; an empty list gives an empty string.
        this.tradeName = TextUtils.join(", ", document.realmGet$tradeNames());
        this.drug = TextUtils.join(", ", document.realmGet$spcTopLevelSubstances());
        setDescriptionFrom(document);
        this.type = document.type();
        this.document = document;
    }

    private void setDescriptionFrom(Document doc) {
        this.description = DocumentFormatter.formatDescription(doc);
    }

    public String description() {
        return description;
    }

    public String drug() {
        return drug;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DocumentResult that = (DocumentResult) o;

        if (id != that.id) return false;
        if (!tradeName.equals(that.tradeName)) return false;
        if (!drug.equals(that.drug)) return false;
        if (!description.equals(that.description)) return false;
        return type == that.type;
    }


    public Document getDocument() {
        return this.document;
    }


    @Override
    public int hashCode() {
        int result = id;
        result = 31 * result + tradeName.hashCode();
        result = 31 * result + drug.hashCode();
        result = 31 * result + description.hashCode();
        result = 31 * result + type.hashCode();
        return result;
    }

    public int id() {
        return id;
    }

    /**
     * Read from the document on each call, not copied at construction.
     */
    public String title() {
        return document.realmGet$title();
    }

    public String tradeName() {
        return tradeName;
    }

    public TargetType type() {
        return type;
    }
}
