package androidx.databinding;

/**
 * The mapper that DataBindingUtil creates: it asks the app's mapper, and through it the mappers of
 * the modules that one names.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.talbevio.aparat.tv.DataBinderMapperImpl());
    }
}
