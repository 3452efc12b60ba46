// Stand-in for the identity SDK's IxsafenItemRestrictedDocumentSelectionDocumentTypeBinding (com.ixsafen capture SDK, renamed and not available).
// Only the members the app's copy of the SDK glue calls; the view binding of one document type row (layout ixsafen_item_restricted_document_selection_document_type in the app's res).
package com.ixsafen.android.sdk.capture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import nz.co.dravonia.app.R;

public class IxsafenItemRestrictedDocumentSelectionDocumentTypeBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final ImageView ivDocumentIcon;
    public final TextView tvDocumentType;
    public final TextView tvDescription;

    private IxsafenItemRestrictedDocumentSelectionDocumentTypeBinding(LinearLayout rootView, ImageView ivDocumentIcon, TextView tvDocumentType, TextView tvDescription) {
        this.rootView = rootView;
        this.ivDocumentIcon = ivDocumentIcon;
        this.tvDocumentType = tvDocumentType;
        this.tvDescription = tvDescription;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static IxsafenItemRestrictedDocumentSelectionDocumentTypeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ixsafen_item_restricted_document_selection_document_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static IxsafenItemRestrictedDocumentSelectionDocumentTypeBinding bind(View rootView) {
        int id = R.id.ivDocumentIcon;
        ImageView ivDocumentIcon = ViewBindings.findChildViewById(rootView, id);
        if (ivDocumentIcon != null) {
            id = R.id.tvDocumentType;
            TextView tvDocumentType = ViewBindings.findChildViewById(rootView, id);
            if (tvDocumentType != null) {
                id = R.id.tvDescription;
                TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
                if (tvDescription != null) {
                    return new IxsafenItemRestrictedDocumentSelectionDocumentTypeBinding((LinearLayout) rootView, ivDocumentIcon, tvDocumentType, tvDescription);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
