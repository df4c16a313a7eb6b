package androidx.databinding;

/**
 * The merged mapper that DataBindingUtil loads. It holds this module's mapper, whose
 * collectDependencies brings in the data-binding library's own mapper. The application's mapper,
 * in.thebase.base.app.DataBinderMapperImpl, lists the other modules (follow, start, news, ...); it
 * is added by its package name (MergedDataBinderMapper appends ".DataBinderMapperImpl"), so it is
 * loaded on the first layout the mappers above do not know.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new in.thebase.base.DataBinderMapperImpl());
    addMapper("in.thebase.base.app");
  }
}
