package androidx.databinding;

/**
 * The mapper DataBindingUtil instantiates: it merges the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.driver.baarnet.DataBinderMapperImpl());
  }
}
