/*
 * Round-trips a Document through an Android Parcel with Parceler's wrap and unwrap, then checks
 * that scalar fields and every nested list come back. The document is built as a tree: barcode
 * under VNR under sales license under strength under dosage form under trade name, plus a route
 * and a section reaching down to an item paragraph. The read side goes through the realmGet$
 * accessors and the document's own helpers, so the check covers what callers see rather than the
 * plain fields that were set.
 */
package fi.galrevel.pf.model.realm;

import static fi.galrevel.pf.ui.document.DocumentData.list;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DocumentParcelTest {

    @Test
    public void documentComesBackWithItsNestedLists() {
        Barcode barcode = new Barcode();
        barcode.number = "6412345678901";
        Vnr vnr = new Vnr();
        vnr.number = "012345";
        vnr.barcodes = list(barcode);
        SalesLicense license = new SalesLicense();
        license.vnrs = list(vnr);
        Strength strength = new Strength();
        strength.value = "400 mg";
        strength.salesLicenses = list(license);
        DosageForm form = new DosageForm();
        form.strengths = list(strength);
        TradeName tradeName = new TradeName();
        tradeName.name = "Burana";
        tradeName.dosageForms = list(form);
        AdministrationRoute route = new AdministrationRoute();
        route.name = "PO";
        Item item = new Item();
        item.paragraph = "Take one.";
        Subsection subsection = new Subsection();
        subsection.items = list(item);
        Section section = new Section();
        section.subsections = list(subsection);

        Document document = new Document();
        document.documentId = 7;
        document.title = "Burana 400 mg";
        document.tradeNames = list(tradeName);
        // The same VNR is listed both directly and deep under the trade name, which is why
        // getAllVnrs is expected to yield two entries, both carrying this number.
        document.vnrs = list(vnr);
        document.administrationRoutes = list(route);
        document.sections = list(section);
        document.indications = list();
        document.spcTopLevelSubstances = list();

        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(Parcels.wrap(Document.class, document), 0);
        // Reading must start from the beginning; without rewinding, readParcelable would start
        // after the written data.
        parcel.setDataPosition(0);
        // The class loader of Document$$Parcelable is passed so the parcelable type can be
        // resolved while reading.
        Document back = Parcels.unwrap(parcel.readParcelable(Document$$Parcelable.class.getClassLoader()));

        assertEquals(7, back.realmGet$documentId());
        // The document's toString is expected to give its title, so the title is checked this way.
        assertEquals("Burana 400 mg", back.toString());
        assertEquals("PO", ((AdministrationRoute) back.realmGet$administrationRoutes().get(0)).realmGet$name());
        assertEquals("6412345678901", back.getAllBarcodes().get(0).realmGet$number());
        assertEquals(2, back.getAllVnrs().size());
        assertEquals("012345", back.getAllVnrs().get(1).realmGet$number());
        Subsection backSubsection = (Subsection) ((Section) back.realmGet$sections().get(0)).realmGet$subsections().get(0);
        assertEquals("Take one.", ((Item) backSubsection.realmGet$items().get(0)).realmGet$paragraph());
    }
}
