/*
 * Coroutine body that reacts to a new list of MediaPagerItem values on MediaManageFragment. It
 * logs the list, loads it into the pager adapter, and sets up the pager and the brush button. An
 * empty list launches MediaManageLambda on the host activity. create binds the list into a fresh
 * copy, and invoke runs it straight away. The fragment's pagerAdapter and binding must both be
 * set; each is re-read before every step, and a null ends the body with an exception from
 * throwUninitialized or the throw null after it.
 */
package app.media2;

import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.d_2;
import androidx.viewpager2.widget.ViewPager2;

import app.carousel.CarouselPageTransformer;
import app.coroutine.CoroutineState;
import app.coroutines.internal.SuspendBlock;
import app.ui.binding.ScreenContentBinding;
import app.ui.click.DispatchingClickListener;
import app.ui.conversation.ConversationScreensKt;
import app.util4.ResultChecks;

import collections.CollectionUtils;

import coroutine.context.ResumeHandle;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import logging.AppLogger;
import logging.Logger;

import nz.co.dravonia.app.R;
import nz.co.dravonia.app.infrastructure.models.MediaPagerItem;
import nz.co.dravonia.app.infrastructure.utils.AppUtilsKt;
import nz.co.dravonia.app.infrastructure.utils.ViewUtils2;
import nz.co.dravonia.app.ui.camera.MediaManageFragment;

import videocall.VideoCallBaseActivity;

public final class MediaListContinuation extends SuspendBlock implements Function2 {
    public Object list;
    public final MediaManageFragment fragment;

    public MediaListContinuation(MediaManageFragment fragment, ResumeHandle completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final ResumeHandle create(Object value, ResumeHandle completion) {
        MediaListContinuation continuation = new MediaListContinuation(this.fragment, completion);
        continuation.list = value;
        return continuation;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        MediaListContinuation continuation = (MediaListContinuation) create((List) value, (ResumeHandle) completion);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineState suspended = CoroutineState.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(result);
        // The list set by create; invoke casts it to List, so any other value fails there before
        // this line.
        List medias = (List) this.list;
        Logger logger = AppLogger.logger;
        StringBuilder message = new StringBuilder("medias = ");
        // Logs one line starting "medias = " followed by each item rendered through
        // MediaPathSelector.pathSelector, joined by CollectionUtils.joinToString.
        message.append(CollectionUtils.joinToString((Iterable) medias, null, null, null, MediaPathSelector.pathSelector, 31));
        logger.log(message.toString());
        MediaManageFragment fragment = this.fragment;
        MediaPagerAdapter pagerAdapter = fragment.pagerAdapter;
        VideoCallBaseActivity activity = null;
        if (pagerAdapter != null) {
            ConversationScreensKt.checkParameterNotNull(medias, "<set-?>");
            // The list is stored here and the adapter is notified at once, so an empty list also
            // refreshes the pager.
            pagerAdapter.items = medias;
            pagerAdapter.notifyDataSetChanged();
            ScreenContentBinding binding = fragment.binding;
            if (binding != null) {
                ((ViewPager2) binding.mediaPager).a(new d_2(3, fragment));
                binding = fragment.binding;
                if (binding != null) {
                    // The page transformer is rebuilt per list, with its offset taken in pixels
                    // from R.dimen.page_width_large.
                    int pageOffset = fragment.getResources().getDimensionPixelOffset(R.dimen.page_width_large);
                    ((ViewPager2) binding.mediaPager).setPageTransformer(new CarouselPageTransformer(pageOffset));
                    binding = fragment.binding;
                    if (binding != null) {
                        ImageView brush = (ImageView) binding.brush;
                        ConversationScreensKt.requireNotNullConcat(brush, "brush");
                        binding = fragment.binding;
                        if (binding != null) {
                            int currentItem = ((ViewPager2) binding.mediaPager).getCurrentItem();
                            // The page index comes from the pager, not from the list, so item can
                            // be null; path is then null too.
                            MediaPagerItem item = (MediaPagerItem) CollectionUtils.getOrNull(currentItem, medias);
                            String path;
                            if (item != null) {
                                path = item.getDisplayedMediaPath();
                            } else {
                                path = null;
                            }
                            // The brush shows only for a page whose displayed media path is not
                            // null or empty.
                            ViewUtils2.setVisible(brush, !AppUtilsKt.isNullOrEmpty(path));
                            binding = fragment.binding;
                            if (binding != null) {
                                ((ImageView) binding.brush).setOnClickListener(new DispatchingClickListener(17, medias, fragment));

                                boolean empty = medias.isEmpty();

                                // An empty list launches MediaManageLambda(fragment, 0) in the
                                // host activity's scope, and only when that activity is a
                                // VideoCallBaseActivity; with any other host nothing further
                                // happens.
                                if (empty) {
                                    FragmentActivity hostActivity = fragment.getActivity();

                                    if (hostActivity instanceof VideoCallBaseActivity) {
                                        activity = (VideoCallBaseActivity) hostActivity;
                                    }

                                    if (activity != null) {
                                        VideoCallBaseActivity.launchInScope(activity, new MediaManageLambda(fragment, 0));
                                    }
                                } else if (!empty) {
                                    // A non-empty list is assigned to the adapter a second time
                                    // and notified again, going through the same null checks as
                                    // the first assignment.
                                    MediaPagerAdapter adapter = fragment.pagerAdapter;
                                    if (adapter != null) {
                                        adapter.items = medias;
                                        if (adapter != null) {
                                            adapter.notifyDataSetChanged();
                                        } else {
                                            ConversationScreensKt.throwUninitialized("mediaPagerAdapter");
                                            throw null;
                                        }
                                    } else {
                                        ConversationScreensKt.throwUninitialized("mediaPagerAdapter");
                                        throw null;
                                    }
                                }
                                // Returned after either branch; the body never suspends.
                                return Unit.INSTANCE;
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
            } else {
                ConversationScreensKt.throwUninitialized("binding");
                throw null;
            }
        } else {
            // Reached when the fragment has no pager adapter yet; by then the log line above has
            // already been written.
            ConversationScreensKt.throwUninitialized("mediaPagerAdapter");
            throw null;
        }
    }
}
