package androidx.databinding;

/**
 * The app's merged data-binding mapper, which DataBindingUtil loads: the tuxun module's mapper
 * and, through it, those of txsystem, txbase and the adapters library.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    public DataBinderMapperImpl() {
        // Only the tuxun mapper is added here; a module's layouts bind through this class only if
        // its mapper is reached from that one.
        addMapper(new com.zensalio.tuxun.DataBinderMapperImpl());
    }
}
