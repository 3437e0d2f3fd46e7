/*
 * Collects the layout-to-binding mappers of seven feature modules into one merged mapper, so a
 * layout is resolved by whichever added mapper knows it.
 */
package androidx.databinding;

/**
 * The app's root data-binding mapper (the class the data-binding compiler generates into the app):
 * it merges the mapper of every module, and the mappers those depend on, so that DataBindingUtil
 * finds the binding class of each layout.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * The set is fixed when the object is built: each addMapper call runs once, in this order, and
     * this class adds no others.
     */
    DataBinderMapperImpl() {
        addMapper(new com.zendezo.user_ui.DataBinderMapperImpl());
        addMapper(new com.zendezo.user_identification.DataBinderMapperImpl());
        addMapper(new com.zendezo.view_database.DataBinderMapperImpl());
        addMapper(new com.zendezo.work.DataBinderMapperImpl());
        addMapper(new com.zendezo.calibration_instruction.DataBinderMapperImpl());
        addMapper(new com.zendezo.scan.DataBinderMapperImpl());
        addMapper(new com.zendezo.security.DataBinderMapperImpl());
    }
}
