/*
 * Another Runnable dispatched by opcode. Its cases start an action sequence on the camera engine,
 * post an entry whose deadline has passed from a queue, release the preview surfaces, complete a
 * cancelled transcode, rebuild page-indicator dots, remove a scroll listener, complete emitters
 * and relays, and fade a crop layout's overlay. Each case casts target to the type it expects, so
 * opcode and target must match or run() fails with a ClassCastException. Opcode 8 and the default
 * case work as a pair: the default schedules an opcode 8 runnable whose target is itself, and case
 * 8 reaches the crop layout through that runnable's target.
 */
package app.camera;

import actions.Action;
import actions.ActionSequence;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.graphics.SurfaceTexture;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import animlisteners.AScaleListener;

import app.error2.EmptyException;
import app.repository2.PendingFile;
import app.util4.Results;

import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

import dots.DotsBase;
import dots.PageChangeListener;
import dots.PageListener;
import dots.PagerBinding;

import emitters.Emitter;

import holders.EngineHolder;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import logging.AppLogger;

import mappers.RelationSparseMapper;

import nz.co.dravonia.app.ui.widgets.CropImageLayout;

import pagecallbacks.PageCallback;

import preview.PreviewRenderer;
import preview.RendererHolder;

import queues.Entry;
import queues.Queue;

import relays.Relay;

import runnables.Task;

import scrolling.ScrollHolder;

import subactions.SubAction;

import transcode.TranscodeHolder;

import workers.Dispatcher;

public final class ViewTaskRunnable implements Runnable {
    public final int opcode;
    public final Object target;

    public ViewTaskRunnable(int opcode, Object target) {
        this.opcode = opcode;
        this.target = target;
    }

    @Override
    public final void run() {
        // i is used only as the dot index in opcode 4, and active only by opcode 1.
        int i = 0;
        Entry active = null;
        switch (this.opcode) {
            case 0: {
                // Runs a two-step sequence, a ContactDetailFragment action with opcode 0 followed
                // by SubAction(1), on the engine reached through the DialogUtils holder.
                CameraEngine callback = (CameraEngine) ((EngineHolder) ((DialogUtils) this.target).holder).engine;
                Action[] actions = {new ContactDetailFragment(0, callback), new SubAction(1)};
                new ActionSequence(Arrays.asList(actions)).start(callback);
                break;
            }
            case 1: {
                Queue queue = (Queue) this.target;
                // The scan and the setting of dispatched happen under the lock, so a concurrent
                // run that sees dispatched as true posts nothing. At most one entry is posted per
                // run.
                synchronized (queue.lock) {
                    if (!queue.dispatched) {
                        long now = System.currentTimeMillis();
                        for (Entry entry : (ArrayDeque<Entry>) queue.pending) {
                            // Picks the first entry in deque order whose deadline has passed, not
                            // the earliest deadline. Example: with deadlines 500 then 100 and now
                            // at 600, the 500 entry is chosen.
                            if (entry.deadline <= now) {
                                active = entry;
                                break;
                            }
                        }
                        if (active != null) {
                            queue.dispatched = true;
                        }
                    }
                }
                // The post happens outside the lock and goes to the session's handler; dispatched
                // stays true here.
                if (active != null) {
                    Dispatcher dispatcher = ((CameraSession) ((RelationSparseMapper) queue.owner).session).handler;
                    dispatcher.post(new Task(27, queue, active, dispatcher));
                }
                break;
            }
            case 2: {
                PreviewRenderer renderer = ((RendererHolder) this.target).wrapper.renderer;
                SurfaceTexture surfaceTexture = renderer.surfaceTexture;
                // The frame listener is cleared before release, and both fields are set to null,
                // so a repeated run skips both releases.
                if (surfaceTexture != null) {
                    surfaceTexture.setOnFrameAvailableListener(null);
                    renderer.surfaceTexture.release();
                    renderer.surfaceTexture = null;
                }
                if (renderer.surface != null) {
                    renderer.surface.release();
                    renderer.surface = null;
                }
                break;
            }
            case 3: {
                PendingFile pendingFile = (PendingFile) ((TranscodeHolder) this.target).listener;
                AppLogger.logger.info("onTranscodeCanceled");
                // A cancelled transcode completes the pending file's context with an
                // EmptyException failure.
                pendingFile.context.complete(Results.failure(new EmptyException()));
                break;
            }
            case 4: {
                // Brings the dot views in line with the pager's page count, then reattaches the page listener
                DotsBase dotsBase = (DotsBase) this.target;
                ArrayList dots = dotsBase.dots;
                int size = dots.size();
                // Example: 3 dots and 5 pages add 2 dots. With 5 dots and 3 pages, the loop
                // removes the last child view and the last list entry twice, keeping the layout
                // and the list the same length.
                if (size < ((PagerBinding) dotsBase.binding).count()) {
                    dotsBase.addDots(((PagerBinding) dotsBase.binding).count() - dots.size());
                } else if (dots.size() > ((PagerBinding) dotsBase.binding).count()) {
                    int extra = dots.size() - ((PagerBinding) dotsBase.binding).count();
                    for (int j = 0; j < extra; j++) {
                        WormDotsIndicator wormDotsIndicator = (WormDotsIndicator) dotsBase;
                        ViewGroup layout = wormDotsIndicator.t;
                        layout.removeViewAt(layout.getChildCount() - 1);
                        ArrayList indicatorDots = wormDotsIndicator.dots;
                        indicatorDots.remove(indicatorDots.size() - 1);
                    }
                }
                dotsBase.refresh();
                PagerBinding binding = (PagerBinding) dotsBase.binding;
                int currentItem;
                switch (binding.kind) {
                    case 0:
                        currentItem = ((ViewPager) binding.pagerView).getCurrentItem();
                        break;
                    default:
                        currentItem = ((ViewPager2) binding.pagerView).getCurrentItem();
                        break;
                }
                // Only the dots before the current page are set to dotSize width; this loop does
                // not touch the rest.
                for (; i < currentItem; i++) {
                    View view = (View) dotsBase.dots.get(i);
                    view.getLayoutParams().width = (int) dotsBase.dotSize;
                    view.requestLayout();
                }
                // If the adapter reports no pages, the method returns here, before the old page
                // listener is removed or a new one added.
                PagerBinding emptyCheck = (PagerBinding) dotsBase.binding;
                switch (emptyCheck.kind) {
                    case 0: {
                        PagerAdapter adapter = ((ViewPager) emptyCheck.pagerView).getAdapter();
                        if (adapter.getCount() > 0) {
                            break;
                        }
                        return;
                    }
                    default: {
                        RecyclerView.Adapter adapter = ((ViewPager2) emptyCheck.pagerView).getAdapter();
                        if (adapter.getItemCount() > 0) {
                            break;
                        }
                        return;
                    }
                }
                // The previous listener is removed before a new one is attached, so the pager
                // never holds two listeners from this indicator.
                PagerBinding current = (PagerBinding) dotsBase.binding;
                switch (current.kind) {
                    case 0: {
                        ViewPager.OnPageChangeListener tempPager = (ViewPager.OnPageChangeListener) current.listener;
                        if (tempPager != null) {
                            ((ViewPager) current.pagerView).removeOnPageChangeListener(tempPager);
                        }
                        break;
                    }
                    default: {
                        PageCallback pageCallback = (PageCallback) current.listener;
                        if (pageCallback != null) {
                            ((List) ((ViewPager2) current.pagerView).c.b).remove(pageCallback);
                        }
                        break;
                    }
                }
                WormDotsIndicator indicator = (WormDotsIndicator) dotsBase;
                PageListener pageListener = new PageListener(indicator);
                PagerBinding attached = (PagerBinding) dotsBase.binding;
                switch (attached.kind) {
                    case 0: {
                        PageChangeListener pageChangeListener = new PageChangeListener(pageListener);
                        // The new listener is kept in the binding, so that the next run of opcode
                        // 4 can remove it.
                        attached.listener = pageChangeListener;
                        ((ViewPager) attached.pagerView).addOnPageChangeListener(pageChangeListener);
                        break;
                    }
                    default: {
                        androidx.viewpager2.adapter.d_2 descriptor = new androidx.viewpager2.adapter.d_2(2, pageListener);
                        attached.listener = descriptor;
                        ((ViewPager2) attached.pagerView).a(descriptor);
                        break;
                    }
                }
                PagerBinding latest = (PagerBinding) dotsBase.binding;
                int scrolledItem;
                switch (latest.kind) {
                    case 0:
                        scrolledItem = ((ViewPager) latest.pagerView).getCurrentItem();
                        break;
                    default:
                        scrolledItem = ((ViewPager2) latest.pagerView).getCurrentItem();
                        break;
                }
                // Calls onPageScrolled with 0 and the current item, so the new listener starts
                // from the pager's present position.
                pageListener.onPageScrolled(0.0F, scrolledItem);
                return;
            }
            case 5: {
                // Removes the holder's scroll listener from its RecyclerView.
                ScrollHolder holder = (ScrollHolder) this.target;
                holder.recycler.removeOnScrollListener(holder.listener);
                break;
            }
            case 6:
                // The finally block disposes even if onComplete throws; opcode 7 does the same for
                // a Relay.
                try {
                    ((Emitter) this.target).observer.onComplete();
                } finally {
                    ((Emitter) this.target).disposable.dispose();
                }
                break;
            case 7:
                try {
                    ((Relay) this.target).observer.onComplete();
                } finally {
                    ((Relay) this.target).disposable.dispose();
                }
                break;
            case 8: {
                // The crop area is updated before the overlay, both on the layout held by the
                // outer runnable.
                ViewTaskRunnable outer = (ViewTaskRunnable) this.target;
                CropImageLayout.updateCropArea((CropImageLayout) outer.target);
                CropImageLayout.updateOverlay((CropImageLayout) outer.target);
                break;
            }
            default: {
                // Cancels any running overlay animator and starts another that moves overlayAlpha
                // from its current value to 200 over longAnimTime. It then changes the crop area
                // background and schedules opcode 8.
                CropImageLayout layout = (CropImageLayout) this.target;
                Animator overlayAnimator = layout.overlayAnimator;
                if (overlayAnimator != null) {
                    overlayAnimator.cancel();
                    layout.overlayAnimator = null;
                }
                layout.extraAnimator = ObjectAnimator.ofInt(layout, "overlayAlpha", new int[]{layout.overlayAlpha, 200}).setDuration(layout.longAnimTime);
                layout.extraAnimator.addListener(new AScaleListener(12, this));
                layout.extraAnimator.start();
                layout.cropArea.setBackgroundResource(2131230879);
                // Opcode 8 is scheduled only after the fade has started and the background is set.
                CropImageLayout.schedule(layout, new ViewTaskRunnable(8, this));
                return;
            }
        }
    }
}
