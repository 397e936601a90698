/*
 * One checkbox entry, holding a label, a type, its audience codes and a bindable checked flag that
 * onClick toggles.
 */
package fi.galrevel.pf.ui.safetynotices;

import androidx.databinding.ObservableBoolean;

import java.util.Arrays;
import java.util.List;

public final class TargetAudienceViewModel {
    public final TargetAudienceType type;
    public final String label;
    public ObservableBoolean isChecked = new ObservableBoolean(false);
    public final List<String> targetAudiences;

    public TargetAudienceViewModel(String label, TargetAudienceType type, String[] targetAudiences) {
        this.label = label;
        this.type = type;
        // Arrays.asList gives a fixed-size list backed by the given array.
        this.targetAudiences = Arrays.asList(targetAudiences);
    }

    public boolean hasAudience(String audience) {
        return targetAudiences.contains(audience);
    }

    public void onClick() {
        isChecked.set(!isChecked.get());
    }
}
