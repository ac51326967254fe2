package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads; the data-binding compiler would generate it from the app's modules.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new chicken.dandanjia.DataBinderMapperImpl());
    }
}
