package androidx.databinding;

/** As the data-binding compiler generates it: DataBindingUtil's entry to the app's mapper. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.selmerex.koreamapv2.DataBinderMapperImpl());
  }
}
