/*
 * Bridges a Flowable to a Reactive Streams Publisher with no wrapping or conversion; the identity
 * works because Flowable implements Publisher.
 */
package rx;

import io.reactivex.rxjava3.core.Flowable;

import org.reactivestreams.Publisher;

/**
 * Hands a Realm Flowable to RxJava 3's Observable.fromPublisher.
 */
public final class RealmFlowables {

    private RealmFlowables() {
    }

    /**
     * A Flowable is already a Reactive Streams Publisher, so it is returned as it is.
     */
    public static <T> Publisher<T> toPublisher(Flowable<T> flowable) {
        return flowable;
    }
}
