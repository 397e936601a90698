/*
 * Holds a title and description for display, together with an action to run when the item is
 * clicked.
 */
package fi.galrevel.pf.ui.safetynotices;

import android.view.View;

public class SafetyInformationItem {

    public final String title;
    public final String description;
    private final View.OnClickListener clickAction;

    public SafetyInformationItem(String title, String description, View.OnClickListener clickAction) {
        this.title = title;
        this.description = description;
        this.clickAction = clickAction;
    }

    public void onClicked() {
        // Calls the listener with a null view, so the listener must not use its view argument.
        clickAction.onClick(null);
    }

}
