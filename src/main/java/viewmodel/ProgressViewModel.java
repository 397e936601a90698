/*
 * Two bindable fields driven by two calls: showProgress sets the message and turns loading on, and
 * showResult sets the message and turns loading off. Message ids are string resources, resolved
 * through the stored context at the time of the call.
 */
package viewmodel;

import android.content.Context;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import fi.galrevel.pf.ui.base.BaseViewModel;

/**
 * A message with a progress bar shown while loading is true: the progress of a long task, then
 * its result.
 */
public class ProgressViewModel extends BaseViewModel {

    public final ObservableField<String> message = new ObservableField<>();
    /**
     * Starts false with an empty message until showProgress is first called.
     */
    public final ObservableBoolean loading = new ObservableBoolean(false);

    private final Context context;

    public ProgressViewModel(Context context) {
        this.context = context;
    }

    public void showProgress(int messageId) {
        message.set(context.getString(messageId));
        loading.set(true);
    }

    public void showResult(int messageId) {
        message.set(context.getString(messageId));
        loading.set(false);
    }
}
