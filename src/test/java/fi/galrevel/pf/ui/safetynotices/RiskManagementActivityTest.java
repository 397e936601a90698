/*
 * Checks the risk management screen. Support materials from the server are grouped under one
 * expandable header per product, sorted by product name, and the target audience dialog narrows
 * the list to the ticked audiences. The test serves three materials, two of them for the same
 * product, and waits for the asynchronous load. It inspects the expanded product, taps a header to
 * check the logged event, then unticks everything in the selector, ticks nurses and confirms. Only
 * the Beta material is for nurses, so confirming must leave one product.
 */
package fi.galrevel.pf.ui.safetynotices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.items.ExpandableHeaderItem;
import app.items.SubHeaderItem;
import app.items.SubInfoItem;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import fi.galrevel.pf.R;
import fi.galrevel.pf.TestBackend;
import fi.galrevel.pf.server.BackendServer;
import fi.galrevel.pf.ui.document.DocumentData;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// A phone-sized screen, tall enough for the selector dialog to show all eight audiences.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class RiskManagementActivityTest {

    /**
     * Each test gets a fresh folder, so files written by another test are never served here.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private BackendServer server;

    @After
    public void stopServer() {
        TestBackend.stop(server);
    }

    /**
     * Collects only the product header titles, in adapter order, so sub-rows shown by an expansion
     * do not change the count the waits below rely on.
     */
    private static List<String> titles(FlexibleAdapter adapter) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i) instanceof ExpandableHeaderItem) {
                titles.add(((ExpandableHeaderItem) adapter.getItem(i)).getTitle());
            }
        }
        return titles;
    }

    @Test
    public void groupsMaterialsByProductAndNarrowsThemToTheChosenAudiences() throws Exception {
        // The empty string still writes an empty notice file. The materials are listed Beta first,
        // so the Alpha-first order asserted below comes from sorting, not from file order.
        server = SafetyData.serve(folder.getRoot(), "",
                SafetyData.material(1, "Beta 5 mg", "NURSE", "Injection guide")
                        + SafetyData.material(2, "Alpha 10 mg", "DOCTOR", "Dosing guide")
                        + SafetyData.material(3, "Alpha 10 mg", "PATIENT", "Patient card"));
        RiskManagementActivity activity = Robolectric.buildActivity(RiskManagementActivity.class).setup().get();
        RecyclerView list = DocumentData.find(activity.getWindow().getDecorView(), RecyclerView.class);
        FlexibleAdapter adapter = (FlexibleAdapter) list.getAdapter();
        // The load finishes asynchronously, so the test waits until both products have headers.
        DocumentData.waitFor(() -> titles(adapter).size() == 2);
        assertEquals(List.of("Alpha 10 mg", "Beta 5 mg"), titles(adapter));

        // Alpha holds two audiences, each with its header and material.
        adapter.expand(0);
        // Expanded, Alpha's first audience takes positions 1 and 2 and its second starts at 4;
        // collapsing again restores the two-header list the tap below uses.
        assertTrue(adapter.getItem(1) instanceof SubHeaderItem);
        assertTrue(adapter.getItem(2) instanceof SubInfoItem);
        assertTrue(adapter.getItem(4) instanceof SubHeaderItem);
        assertTrue(adapter.getItem(5) instanceof SubInfoItem);
        adapter.collapse(0);

        // A tap opens a product and logs its risk management view alone.
        int before = SafetyData.events(0).size();
        // Position 0 is Alpha's header, and its header_container takes the click.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.header_container).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Exactly one event, the risk management view, follows the tap.
        assertEquals(List.of("VIEW_RISK_MANAGEMENT"), SafetyData.events(before));

        // The first Button found in the window opens the audience selector, which is shown under
        // the tag TargetSelector.
        DocumentData.find(activity.getWindow().getDecorView(), Button.class).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TargetAudienceSelectorDialogFragment dialog = (TargetAudienceSelectorDialogFragment)
                activity.getSupportFragmentManager().findFragmentByTag("TargetSelector");
        RecyclerView audiences = DocumentData.find(dialog.getDialog().getWindow().getDecorView(), RecyclerView.class);
        // The selector fills its list asynchronously. All eight rows, All included, must be
        // present before the loop visits them by child index.
        DocumentData.waitFor(() -> audiences.getChildCount() == 8);
        // Unticking "All" clears every audience, then only nurses are ticked.
        audiences.getChildAt(0).performClick();
        // The rows' bindings redraw on the next frame.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // After the All tap every row must be unticked, nurse included. The nurse row is
        // recognised by its localized label in the row's second child and is tapped once.
        for (int i = 0; i < audiences.getChildCount(); i++) {
            TextView label = (TextView) ((ViewGroup) audiences.getChildAt(i)).getChildAt(1);
            if (DocumentData.find(audiences.getChildAt(i), CheckBox.class).isChecked()) {
                throw new AssertionError(label.getText() + " still ticked");
            }
            if (label.getText().toString().equals(activity.getString(app.res.StringIds.target_audience_nurse))) {
                audiences.getChildAt(i).performClick();
            }
        }
        ((ViewGroup) audiences.getParent()).getChildAt(1).performClick();
        // Confirming reloads the list, so the test waits for it to shrink to the one product that
        // has nurse material.
        DocumentData.waitFor(() -> titles(adapter).size() == 1);

        assertEquals(List.of("Beta 5 mg"), titles(adapter));
        // Confirming also dismisses the selector.
        assertFalse(dialog.isAdded());
    }
}
