/*
 * Checks the audience selector's view model: the All item ticks or clears the seven single
 * audiences, and its own tick follows whether every one of them is ticked. Tests set the selection
 * by audience codes and click items found through item. They read the selection back as codes in
 * the view model's fixed order.
 */
package fi.galrevel.pf.ui.safetynotices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TargetAudienceSelectorViewModelTest {

    /**
     * A plain Application is enough here, as the Config annotation replaces the app's own class.
     */
    private final TargetAudienceSelectorViewModel vm = new TargetAudienceSelectorViewModel(RuntimeEnvironment.getApplication());

    /**
     * Finds the item for an audience type; a type missing from the list fails the test.
     */
    private TargetAudienceViewModel item(TargetAudienceType type) {
        for (TargetAudienceViewModel item : vm.items) {
            if (item.type == type) {
                return item;
            }
        }
        throw new AssertionError(type);
    }

    @Test
    public void allTicksAndClearsEveryAudience() {
        // With only nurses ticked, All is unticked.
        vm.setSelectedAudiences(List.of("NURSE"));
        assertFalse(item(TargetAudienceType.All).isChecked.get());

        item(TargetAudienceType.All).onClick();
        // The codes come back in the items' order, not in the order they were ticked.
        assertEquals(List.of("GENERAL", "PATIENT", "PROFESSIONAL", "DOCTOR", "NURSE", "PHARMACY", "NURSING_STAFF"),
                vm.getSelectedAudiences());

        item(TargetAudienceType.All).onClick();
        assertEquals(List.of(), vm.getSelectedAudiences());
    }

    @Test
    public void allFollowsWhetherEverySingleAudienceIsTicked() {
        vm.setSelectedAudiences(List.of("GENERAL", "PATIENT", "PROFESSIONAL", "DOCTOR", "NURSE", "PHARMACY", "NURSING_STAFF"));
        assertTrue(item(TargetAudienceType.All).isChecked.get());

        // Unticking one audience unticks All but leaves the others ticked; ticking it again ticks
        // All again.
        item(TargetAudienceType.Pharmacy).onClick();
        assertFalse(item(TargetAudienceType.All).isChecked.get());
        assertTrue(item(TargetAudienceType.Doctor).isChecked.get());

        item(TargetAudienceType.Pharmacy).onClick();
        assertTrue(item(TargetAudienceType.All).isChecked.get());
    }
}
