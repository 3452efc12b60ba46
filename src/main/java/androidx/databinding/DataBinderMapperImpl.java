package androidx.databinding;

/**
 * The app's root binding mapper (what the data binding compiler would generate): it serves the app module's
 * layouts through the module mapper, nz.co.dravonia.app.DataBinderMapperImpl, and the contact details layout
 * through app.ui.DataBinderMapperImpl, each loaded by name.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("nz.co.dravonia.app.DataBinderMapperImpl");
        addMapper("app.ui.DataBinderMapperImpl");
    }
}
