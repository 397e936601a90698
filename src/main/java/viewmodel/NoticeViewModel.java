/*
 * A binding-observable row model. Its three observable fields start from the constructor values
 * and can be changed later, and bound views follow those changes. onClick forwards to the runnable
 * given at construction.
 */
package viewmodel;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

/**
 * One choosable row of a settings list (a storage location, a download option): a title, a
 * subtitle and a check shown while enabled is true. What a tap does is up to the list that made
 * the row.
 */
public class NoticeViewModel extends BaseObservable {

    public final ObservableField<String> title;
    public final ObservableField<String> subtitle;
    public final ObservableBoolean enabled;
    /**
     * Private, so a tap through onClick is the only way to run it.
     */
    private final Runnable clickAction;

    public NoticeViewModel(String title, String subtitle, boolean enabled, Runnable clickAction) {
        this.title = new ObservableField<>(title);
        this.subtitle = new ObservableField<>(subtitle);
        this.enabled = new ObservableBoolean(enabled);
        this.clickAction = clickAction;
    }

    public void onClick() {
        clickAction.run();
    }
}
