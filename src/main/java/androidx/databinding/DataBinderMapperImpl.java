package androidx.databinding;

/**
 * The mapper that DataBindingUtil creates. It loads the app's mapper by name when a binding is first
 * asked for, and through it the mappers of the modules that one names.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.talbevio.aparat.tv.DataBinderMapperImpl");
    }
}
