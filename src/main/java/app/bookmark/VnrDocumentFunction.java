package app.bookmark;

import fi.galrevel.pf.model.realm.Vnr;
import fi.galrevel.pf.realm.DocumentsManager;

import java9.util.function.Function;

import functions.FunctionDefaults;

/**
 * Maps a Vnr through DocumentsManager.getVnrNumber. A non-Vnr argument throws ClassCastException.
 * Composition is delegated to FunctionDefaults.
 */
public final class VnrDocumentFunction implements Function {

    @Override
    public final Object apply(Object obj) {
        return DocumentsManager.getVnrNumber((Vnr) obj);
    }

    @Override
    public Function andThen(Function function) {
        return FunctionDefaults.andThen(this, function);
    }

    @Override
    public Function compose(Function function) {
        return FunctionDefaults.compose(this, function);
    }
}
