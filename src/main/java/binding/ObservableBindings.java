/*
 * Wraps a data-binding field in an Observable that registers one property-changed callback per
 * subscriber. watch holds the logic; toObservable picks the field's getter, and observe, fromField
 * and fromBoolean only forward to it.
 */
package binding;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import io.reactivex.rxjava3.core.Observable;

import java9.util.function.Supplier;

/**
 * Turns data-binding observables into RxJava streams: each stream emits the current value on
 * subscription, then every value set afterwards, on the thread that sets it. Disposing the stream
 * removes its callback from the field.
 */
public final class ObservableBindings {

    private ObservableBindings() {
    }

    public static <T> Observable<T> toObservable(ObservableField<T> field) {
        return watch(field, field::get);
    }

    public static Observable<Boolean> toObservable(ObservableBoolean field) {
        return watch(field, field::get);
    }

    private static <T> Observable<T> watch(androidx.databinding.Observable field, Supplier<T> value) {
        return Observable.create(emitter -> {
            androidx.databinding.Observable.OnPropertyChangedCallback callback =
                    new androidx.databinding.Observable.OnPropertyChangedCallback() {
                        @Override
                        public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
                            // Reads the field again at callback time and ignores propertyId, so
                            // each notification emits whatever the field now holds.
                            emitter.onNext(value.get());
                        }
                    };
            // The callback is added before the first emission, so a value set in between is still
            // delivered, at worst twice.
            field.addOnPropertyChangedCallback(callback);
            // Each subscriber has its own callback, removed when that subscriber disposes.
            emitter.setCancellable(() -> field.removeOnPropertyChangedCallback(callback));
            emitter.onNext(value.get());
        });
    }

    /**
     * Same as toObservable; the stores that hold raw fields call it by this name.
     */
    public static <T> Observable<T> observe(ObservableField<T> field) {
        return toObservable(field);
    }

    public static <T> Observable<T> fromField(ObservableField<T> field) {
        return toObservable(field);
    }

    public static Observable<Boolean> fromBoolean(ObservableBoolean field) {
        return toObservable(field);
    }
}
