/*
 * Registers the app's binding mapper, so each layout is resolved to its binding class.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name when it first runs. The data-binding compiler
 * generates it per app; here it merges the app's own mapper, which adds the mappers of the binding
 * libraries it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new fi.galrevel.pf.DataBinderMapperImpl());
  }
}
