/*
 * Coroutine body for a selected page index on MediaManageFragment. It fills the description field
 * from that page's item and puts the caret at its end. It shows the brush only for items with a
 * displayed media path, then calls the pager's c method with the index and true. create unboxes
 * the index from a Number, and invoke runs the new copy straight away. A negative index does
 * nothing; every step re-reads the fragment's binding and throws if it is null.
 */
package app.media2;

import android.widget.EditText;
import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

import app.coroutine.CoroutineState;
import app.coroutines.internal.SuspendBlock;
import app.ui.binding.ScreenContentBinding;
import app.ui.conversation.ConversationScreensKt;
import app.util4.ResultChecks;

import coroutine.context.ResumeHandle;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import nz.co.dravonia.app.infrastructure.models.MediaPagerItem;
import nz.co.dravonia.app.infrastructure.utils.AppUtilsKt;
import nz.co.dravonia.app.infrastructure.utils.ViewUtils2;
import nz.co.dravonia.app.ui.camera.MediaManageFragment;

public final class PageSelectContinuation extends SuspendBlock implements Function2 {
    public int page;
    public final MediaManageFragment fragment;

    public PageSelectContinuation(MediaManageFragment fragment, ResumeHandle completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final ResumeHandle create(Object value, ResumeHandle completion) {
        PageSelectContinuation continuation = new PageSelectContinuation(this.fragment, completion);
        // The value must be a Number; its int value is kept, so a Long of 3 becomes page 3.
        continuation.page = ((Number) value).intValue();
        return continuation;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        int pageIndex = ((Number) value).intValue();
        PageSelectContinuation continuation = (PageSelectContinuation) create(pageIndex, (ResumeHandle) completion);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineState suspended = CoroutineState.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(result);
        int page = this.page;
        // Only the lower bound is checked: an index at or past the size of mediaItems makes
        // List.get throw IndexOutOfBoundsException.
        if (page >= 0) {
            int defaultValue = MediaManageFragment.defaultValue;
            MediaManageFragment fragment = this.fragment;
            // Items come from the view model rather than the pager, so the index is taken as a
            // position in mediaItems' current value.
            List items = (List) fragment.getViewModel().mediaItems.getValue();
            MediaPagerItem item = (MediaPagerItem) items.get(page);
            ScreenContentBinding binding = fragment.binding;
            if (binding != null) {
                ((EditText) binding.descriptionInput).setText(item.getDescription());
                binding = fragment.binding;
                if (binding != null) {
                    EditText descriptionInput = (EditText) binding.descriptionInput;
                    // Example: a description of "Sunset" has length 6, so the caret lands after
                    // the last letter and typing continues the text.
                    descriptionInput.setSelection(descriptionInput.getText().toString().length());
                    binding = fragment.binding;
                    if (binding != null) {
                        ImageView brush = (ImageView) binding.brush;
                        ConversationScreensKt.requireNotNullConcat(brush, "brush");
                        ViewUtils2.setVisible(brush, !AppUtilsKt.isNullOrEmpty(item.getDisplayedMediaPath()));
                        binding = fragment.binding;
                        if (binding != null) {
                            ((ViewPager2) binding.mediaPager).c(page, true);
                        } else {
                            ConversationScreensKt.throwUninitialized("binding");
                            throw null;
                        }
                    } else {
                        ConversationScreensKt.throwUninitialized("binding");
                        throw null;
                    }
                } else {
                    ConversationScreensKt.throwUninitialized("binding");
                    throw null;
                }
            } else {
                ConversationScreensKt.throwUninitialized("binding");
                throw null;
            }
        }
        // Returned whether or not a page was handled; the body never suspends.
        return Unit.INSTANCE;
    }
}
