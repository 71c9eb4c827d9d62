package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil loads (normally generated): the app module's mapper,
 * which brings in those of the other modules.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new cn.zaltevel.supercharge.DataBinderMapperImpl());
    }
}
