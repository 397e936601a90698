/*
 * Forwards the action string of each received broadcast into a PublishSubject exposed as events.
 * Which broadcasts arrive depends on the filter the activity registers the receiver with.
 */
package receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * Turns the media-removal broadcasts an activity registers it for into a stream of their actions.
 * The receiver only reports; the subscriber decides whether the app's storage is really gone.
 */
public class StorageBroadcastReceiver extends BroadcastReceiver {

    /**
     * A PublishSubject keeps no history, so a broadcast that arrives before anyone subscribes is
     * not replayed later.
     */
    private final PublishSubject<String> subject = PublishSubject.create();

    /** The action of every broadcast received, e.g. Intent.ACTION_MEDIA_REMOVED. */
    public final Observable<String> events = subject;

    @Override
    public void onReceive(Context context, Intent intent) {
        subject.onNext(intent.getAction());
    }
}
