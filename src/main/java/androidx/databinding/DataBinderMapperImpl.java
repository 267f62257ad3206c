package androidx.databinding;

import com.h20.customer.CustomerDataBinderMapper;

/**
 * The mapper DataBindingUtil instantiates, which the data-binding compiler generates in the app: it
 * joins the app's own mapper to the runtime.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new CustomerDataBinderMapper());
    }
}
