package androidx.databinding;

/**
 * The mapper that DataBindingUtil creates: the app's mapper, and through it the mappers of the
 * modules that one names.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.talbevio.aparat.tv.DataBinderMapperImpl());
    }
}
