/*
 * Holds the root LinearLayout of activity_crop_image with its two child views. Both inflate
 * overloads inflate unattached, add the root to the parent when asked, then hand it to bind, which
 * looks up each child by id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import nz.co.dravonia.app.R;
import nz.co.dravonia.app.ui.widgets.CropImageLayout;

/**
 * View binding of layout activity_crop_image: the crop screen's toolbar and crop layout.
 */
public final class CropImageBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final MaterialToolbar topAppBar;
    public final CropImageLayout cropImageLayout;

    public CropImageBinding(LinearLayout rootView, MaterialToolbar topAppBar, CropImageLayout cropImageLayout) {
        this.rootView = rootView;
        this.topAppBar = topAppBar;
        this.cropImageLayout = cropImageLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static CropImageBinding inflate(LayoutInflater inflater) {
        // With no parent, attachToParent stays false, since the other overload calls addView on
        // the parent.
        return inflate(inflater, null, false);
    }

    public static CropImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the returned view is the layout's own root rather than the parent
        // that an attached inflate returns; bind then casts it to LinearLayout.
        View root = inflater.inflate(R.layout.activity_crop_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CropImageBinding bind(View rootView) {
        int id = R.id.topAppBar;
        MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
        if (topAppBar != null) {
            id = R.id.cropImageLayout;
            CropImageLayout cropImageLayout = ViewBindings.findChildViewById(rootView, id);
            if (cropImageLayout != null) {
                return new CropImageBinding((LinearLayout) rootView, topAppBar, cropImageLayout);
            }
        }
        // id still holds the lookup that failed, so the message names the first missing view:
        // topAppBar, or cropImageLayout once the toolbar was found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
