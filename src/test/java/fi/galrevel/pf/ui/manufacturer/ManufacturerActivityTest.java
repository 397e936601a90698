/*
 * Opens the manufacturer screen with the intent DocumentActions builds for manufacturer 5. It
 * waits for the screen's asynchronously filled list of three documents, checks the captions, and
 * checks that tapping a row starts DocumentActivity with that document's id.
 */
package fi.galrevel.pf.ui.manufacturer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import fi.galrevel.pf.App;
import fi.galrevel.pf.R;
import fi.galrevel.pf.ui.document.DocumentActivity;
import fi.galrevel.pf.ui.document.DocumentData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The manufacturer screen opened as the app opens it, on the documents of DocumentData.
 */
@RunWith(RobolectricTestRunner.class)
public class ManufacturerActivityTest {

    /**
     * Reads the caption of a row; the list must be laid out first, or there is no holder and the
     * assert fails.
     */
    private static String caption(RecyclerView list, int position) {
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        assertNotNull(row);
        return ((TextView) row.itemView.findViewById(R.id.resultCaption)).getText().toString();
    }

    @Test
    public void listsItsDocumentsByTitleAndOpensOne() throws Exception {
        // Writes the documents before the intent is built.
        DocumentData.put((App) RuntimeEnvironment.getApplication());
        Intent intent = DocumentData.started(actions -> actions.openManufacturer(5));

        ManufacturerActivity activity = Robolectric.buildActivity(ManufacturerActivity.class, intent).setup().get();
        // The list is found by type inside the drawer's coordinator.
        RecyclerView list = DocumentData.find(DocumentData.drawer(activity).coordinator, RecyclerView.class);
        // Waits until the realm query fills the adapter with all three documents.
        DocumentData.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        assertEquals("Pharmaco", DocumentData.title(activity));
        // An explicit measure and layout at 480 by 800 creates the rows' view holders, which
        // caption needs.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        // Rows are in trade-name order, Burana, Burow, Ibumax; each caption is the upper-cased
        // trade name followed by the substance.
        assertEquals("BURANA ibuprofen", caption(list, 0));
        assertEquals("BUROW ibuprofen", caption(list, 1));
        assertEquals("IBUMAX ibuprofen", caption(list, 2));

        // Position 2 is Ibumax, which is document 2.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DocumentActivity.class.getName(), next.getComponent().getClassName());
        // The document id travels in the documentResultId extra.
        assertEquals(2, next.getIntExtra("documentResultId", 0));
    }
}
