package androidx.databinding;

/**
 * The mapper that the data-binding compiler generates for the app: DataBindingUtil creates it and
 * it hands every layout lookup to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.lorvetro.app.DataBinderMapperImpl());
  }
}
