/*
 * Bottom sheet fragment whose view is an inflated layout holding a ComposeView. Once the view
 * exists, it sets that ComposeView's content from GalleryPermissionContent. analyticsTracker is
 * filled by BaseHiltFragment.injectFragment during onAttach, which the fragment lifecycle runs
 * before onCreateView.
 */
package app.gallery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.viewbinding.ViewBindings;

import app.permissions.PermissionsService;
import app.ui.conversation.ConversationScreensKt;

import kotlin.jvm.functions.Function1;

public final class GalleryComposeFragment
extends BaseHiltFragment {
    public PermissionsService analyticsTracker;
    public Function1 onImageSelected;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ConversationScreensKt.checkParameterNotNull(inflater, "inflater");
        View view = inflater.inflate(2131558637, container, false);
        ConversationScreensKt.requireNotNullConcat(view, "inflate(...)");
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        ConversationScreensKt.checkParameterNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        FrameLayout frameLayout = (FrameLayout) view;
        // The ComposeView is looked up as a child of the inflated root; if the layout lacks it,
        // this throws at once with the resource name instead of failing later on a null view.
        ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(view, 2131363023);
        if (composeView == null) {
            String resourceName = view.getResources().getResourceName(2131363023);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        GalleryPermissionContent galleryPermissionContent = new GalleryPermissionContent(this, 1);
        // setContent takes a Function2, so the content from GalleryPermissionContent is wrapped as
        // a composable lambda first.
        composeView.setContent((kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(1548099991, true, galleryPermissionContent.getContent()));
    }
}
