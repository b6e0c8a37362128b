package androidx.databinding;

/**
 * The mapper DataBindingUtil creates: it hands layouts to the app's mapper, which names the
 * library mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.obrador.sharepower.DataBinderMapperImpl());
  }
}
