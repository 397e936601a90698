package app.bookmark;

import fi.galrevel.pf.model.realm.Vnr;

import java9.util.function.Function;

/**
 * Maps a Vnr to its number. A non-Vnr argument throws
 * ClassCastException. Composition is Function's own.
 */
public final class VnrEntryFunction implements Function {

    @Override
    public final Object apply(Object obj) {
        return ((Vnr) obj).realmGet$number();
    }

    @Override
    public Function andThen(Function function) {
        return Function.super.andThen(function);
    }

    @Override
    public Function compose(Function function) {
        return Function.super.compose(function);
    }
}
