package app.ui;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.ContactDetailBinding;
import nz.co.dravonia.app.R;

/**
 * The binding mapper of the module whose bindings are in app.ui.binding (what the data binding
 * compiler generates for it): it serves contact_detail, which the contact
 * details screen (app.contactdetails.ContactConversationFragment) inflates through DataBindingUtil
 * as a ContactDetailBinding. The app module's mapper (nz.co.dravonia.app.DataBinderMapperImpl)
 * does not list it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return layoutId == R.layout.contact_detail ? new ContactDetailBinding(view) : null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return "layout/contact_detail_0".equals(tag) ? R.layout.contact_detail : 0;
    }
}
