/*
 * Coroutine body that receives the thumbnail list for MediaManageFragment. It logs the list, hides
 * the thumbnails RecyclerView when the list is empty and shows it otherwise, then submits the list
 * to the fragment's media adapter. create binds the list into a fresh copy of the block, and
 * invoke runs that copy at once and returns Unit. The fragment's binding must be set, or the body
 * ends with an exception from throwUninitialized or the throw null after it.
 */
package app.media2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.coroutine.CoroutineState;
import app.coroutines.internal.SuspendBlock;
import app.ui.binding.ScreenContentBinding;
import app.ui.conversation.ConversationScreensKt;
import app.util4.ResultChecks;

import collections.CollectionUtils;

import coroutine.context.ResumeHandle;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import logging.AppLogger;
import logging.Logger;

import nz.co.dravonia.app.ui.camera.MediaManageFragment;

public final class ThumbnailsContinuation extends SuspendBlock implements Function2 {
    public Object list;
    public final MediaManageFragment fragment;

    public ThumbnailsContinuation(MediaManageFragment fragment, ResumeHandle completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final ResumeHandle create(Object value, ResumeHandle completion) {
        ThumbnailsContinuation continuation = new ThumbnailsContinuation(this.fragment, completion);
        continuation.list = value;
        return continuation;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        ThumbnailsContinuation continuation = (ThumbnailsContinuation) create((List) value, (ResumeHandle) completion);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineState suspended = CoroutineState.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(result);
        List thumbnails = (List) this.list;
        Logger logger = AppLogger.logger;
        StringBuilder message = new StringBuilder("thumbnails = ");
        // Each entry is rendered through MediaPathSelector.textSelector, not the pathSelector used
        // for the pager list.
        message.append(CollectionUtils.joinToString((Iterable) thumbnails, null, null, null, MediaPathSelector.textSelector, 31));
        logger.log(message.toString());
        MediaManageFragment fragment = this.fragment;
        ScreenContentBinding binding = fragment.binding;
        if (binding != null) {
            View recycler = (RecyclerView) binding.thumbnailsRecycler;
            ConversationScreensKt.requireNotNullConcat(recycler, "thumbnailsRecycler");

            int visibility;
            if (((Collection) thumbnails).isEmpty()) {
                // 8 and 0 are View.GONE and View.VISIBLE: an empty list removes the strip from the
                // layout rather than leaving an empty gap.
                visibility = 8;
            } else {
                visibility = 0;
            }

            recycler.setVisibility(visibility);
            // The list is submitted even when empty, so the adapter's old thumbnails are replaced
            // rather than kept behind the hidden view.
            fragment.mediaAdapter.submitList(thumbnails);
            return Unit.INSTANCE;
        } else {
            ConversationScreensKt.throwUninitialized("binding");
            throw null;
        }
    }
}
