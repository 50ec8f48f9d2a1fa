// Stands in for android.databinding.DataBindingUtil of the data-binding runtime (not served here):
// holds the mapper the code binds through, with the app's mapper registered in it (in a
// real build the generated android.databinding.DataBinderMapperImpl does that).
package android.databinding;

/**
 * Unlike the library's DataBindingUtil, this stub has no inflate, bind or setContentView methods;
 * it only exposes the mapper.
 */
public class DataBindingUtil {
    public static final MergedDataBinderMapper mapper = new MergedDataBinderMapper();

    static {
        mapper.addMapper(new air.etcal.DataBinderMapperImpl());
    }

    private DataBindingUtil() {
    }
}
