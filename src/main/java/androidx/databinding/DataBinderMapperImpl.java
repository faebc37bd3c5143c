package androidx.databinding;

/**
 * Entry point that DataBindingUtil loads by name: the app's mapper, with the libraries' mappers it
 * collects.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new io.amuse.android.DataBinderMapperImpl());
  }
}
