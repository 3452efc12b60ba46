/*
 * Coroutine body run with each new list of selected images for GalleryActivity. It submits the
 * list to the activity's adapter, shows the selected-photos strip only when the list is non-empty,
 * and sets the activity title. As in GalleryEventCollector, create copies the list into a fresh
 * instance and invoke runs that copy.
 */
package app.gallery;

import app.ui.conversation.ConversationScreensKt;
import android.widget.LinearLayout;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import nz.co.dravonia.app.databinding.ActivityGalleryBinding;
import nz.co.dravonia.app.infrastructure.utils.ViewUtils2;
import nz.co.dravonia.app.ui.profile.update.GalleryActivity;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class GalleryTitleUpdater
extends SuspendLambda
implements Function2<Object, Object, Object> {
    public Object items;
    public final GalleryActivity activity;

    public GalleryTitleUpdater(GalleryActivity galleryActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = galleryActivity;
    }

    @Override
    public final Continuation create(Object items, Continuation continuation) {
        GalleryTitleUpdater updater = new GalleryTitleUpdater(this.activity, continuation);
        updater.items = items;
        return updater;
    }

    @Override
    public final Object invoke(Object items, Object continuation) {
        return ((GalleryTitleUpdater) this.create((List) items, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        List items = (List) this.items;
        GalleryActivity activity = this.activity;
        activity.getAdapter().getValue().submitList(items);
        ActivityGalleryBinding binding = activity.binding;
        // If binding is still null when this runs, throwUninitialized throws an error naming the
        // field.
        if (binding == null) {
            ConversationScreensKt.throwUninitialized("binding");
            throw null;
        }
        LinearLayout selectedPhotoLayout = binding.selectedLayout;
        ConversationScreensKt.requireNotNullConcat(selectedPhotoLayout, "selectedPhotoConstraint");
        ViewUtils2.setVisible(selectedPhotoLayout, !((Collection) items).isEmpty());
        String title;
        // An empty list uses a plain string. Otherwise the plural form is chosen by the count and
        // filled with the cap first, then the count. Example: a cap of 6 with 2 selected picks the
        // form for 2 and formats it with (6, 2).
        if (items.isEmpty()) {
            title = activity.getString(2132018845);
        } else {
            String quantityString = activity.getResources().getQuantityString(2131886102, items.size());
            ConversationScreensKt.requireNotNullConcat(quantityString, "getQuantityString(...)");
            title = String.format(quantityString, Arrays.copyOf(new Object[]{Integer.valueOf(activity.getMaxPhotos()), Integer.valueOf(items.size())}, 2));
        }
        activity.setTitle(title);
        return Unit.INSTANCE;
    }
}
