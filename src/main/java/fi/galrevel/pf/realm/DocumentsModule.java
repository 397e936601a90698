/*
 * Realm module listing the document model classes: documents with their sections, subsections and
 * headings, trade names down to dosage forms, strengths and sales licenses, VNRs with barcodes,
 * substances, routes, manufacturers with addresses and contact details, and the single Metadata
 * record. A Realm configuration built from this module can store and query only these classes, so
 * a new model class reachable from Document has to be added to this list.
 */
package fi.galrevel.pf.realm;

import fi.galrevel.pf.model.realm.Address;
import fi.galrevel.pf.model.realm.AdministrationRoute;
import fi.galrevel.pf.model.realm.Barcode;
import fi.galrevel.pf.model.realm.ContactInfo;
import fi.galrevel.pf.model.realm.Document;
import fi.galrevel.pf.model.realm.DosageForm;
import fi.galrevel.pf.model.realm.Image;
import fi.galrevel.pf.model.realm.Indication;
import fi.galrevel.pf.model.realm.Item;
import fi.galrevel.pf.model.realm.ListItem;
import fi.galrevel.pf.model.realm.Manufacturer;
import fi.galrevel.pf.model.realm.Metadata;
import fi.galrevel.pf.model.realm.SalesLicense;
import fi.galrevel.pf.model.realm.Section;
import fi.galrevel.pf.model.realm.Strength;
import fi.galrevel.pf.model.realm.Subsection;
import fi.galrevel.pf.model.realm.SubsectionHeading;
import fi.galrevel.pf.model.realm.Substance;
import fi.galrevel.pf.model.realm.TradeName;
import fi.galrevel.pf.model.realm.Vnr;

import io.realm.annotations.RealmModule;

/**
 * Metadata is in this module, so the last-update time and storage URL that DocumentsManager reads
 * are kept in the same Realm as the documents.
 */
@RealmModule(classes = {
        AdministrationRoute.class,
        Image.class,
        Indication.class,
        Item.class,
        ListItem.class,
        Section.class,
        Document.class,
        Subsection.class,
        Substance.class,
        TradeName.class,
        Vnr.class,
        DosageForm.class,
        SubsectionHeading.class,
        Manufacturer.class,
        Address.class,
        ContactInfo.class,
        Metadata.class,
        SalesLicense.class,
        Barcode.class,
        Strength.class
})
public class DocumentsModule {

}
