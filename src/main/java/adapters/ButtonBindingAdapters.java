/*
 * A static binding adapter that turns a Runnable into a view's click listener.
 */
package adapters;

import android.view.View;

/**
 * Click handling for the bindings, which hand their click handlers over as Runnables.
 */
public final class ButtonBindingAdapters {

    /**
     * Holds only static methods and is never instantiated.
     */
    private ButtonBindingAdapters() {
    }

    /**
     * A null action removes the listener, as the bindings pass null while no model is bound.
     */
    public static void setOnClickAction(View view, Runnable action) {
        // The clicked view is ignored, and each click runs the action exactly once.
        view.setOnClickListener(action == null ? null : v -> action.run());
    }
}
