/*
 * Reacts to each export state event by updating MediaExportFragment's views or closing its
 * activity. invoke builds a new collector through create, storing the event in state, and then
 * runs invokeSuspend with Unit. A loading event shows the progress bar and hides the content
 * layout; a success event sets result -1 and finishes the activity; any other event type changes
 * nothing.
 */
package app.ui.export;

import static app.ui.conversation.ConversationScreensKt.requireNotNullConcat;
import static app.ui.conversation.ConversationScreensKt.throwUninitializedProperty;

import app.coroutine.CoroutineState;
import app.coroutines.internal.SuspendBlock;
import app.consent.state.ForgotPasswordEvent;
import app.consent.state.ViewEventLoading;
import app.consent.state.ViewEventSuccess;
import app.results.ResultChecks;
import app.ui.binding.ToolbarLayoutBinding;
import coroutine.context.ContinuationHandle;

import android.app.Activity;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import nz.co.dravonia.app.infrastructure.utils.ViewVisibilityUtils;
import nz.co.dravonia.app.ui.emr.MediaExportFragment;

public final class MediaExportStateCollector extends SuspendBlock implements Function2 {
    public Object state;
    public final MediaExportFragment fragment;

    public MediaExportStateCollector(MediaExportFragment fragment, ContinuationHandle continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final ContinuationHandle create(Object obj, ContinuationHandle continuation) {
        MediaExportStateCollector mediaExportStateCollector = new MediaExportStateCollector(this.fragment, continuation);
        // The event is stored on the copy, so each call works on its own event without changing
        // this instance.
        mediaExportStateCollector.state = obj;
        return mediaExportStateCollector;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object forgotPasswordEvent, Object continuation) {
        MediaExportStateCollector mediaExportStateCollector = (MediaExportStateCollector) create((ForgotPasswordEvent) forgotPasswordEvent, (ContinuationHandle) continuation);
        Unit unit = Unit.INSTANCE;
        // The block finishes within this call and returns Unit, since invokeSuspend never
        // suspends.
        mediaExportStateCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(obj);
        ForgotPasswordEvent forgotPasswordEvent = (ForgotPasswordEvent) this.state;
        boolean z = forgotPasswordEvent instanceof ViewEventLoading;
        MediaExportFragment mediaExportFragment = this.fragment;
        if (z) {
            ToolbarLayoutBinding toolbarLayoutBinding = mediaExportFragment.binding;
            // The binding must be set before events arrive; a null binding throws through
            // throwUninitializedProperty.
            if (toolbarLayoutBinding == null) {
                throwUninitializedProperty("binding");
                throw null;
            }
            ProgressBar progressBar = toolbarLayoutBinding.progressBar;
            requireNotNullConcat(progressBar, "progressBar");
            // Progress is shown and the content hidden together, so the user cannot act while
            // loading.
            ViewVisibilityUtils.setVisible(progressBar, true);
            ToolbarLayoutBinding toolbarLayoutBinding2 = mediaExportFragment.binding;
            if (toolbarLayoutBinding2 == null) {
                throwUninitializedProperty("binding");
                throw null;
            }
            ConstraintLayout constraintLayout = toolbarLayoutBinding2.selectCompanyContent;
            requireNotNullConcat(constraintLayout, "selectCompanyContent");
            ViewVisibilityUtils.setVisible(constraintLayout, false);
        } else if (forgotPasswordEvent instanceof ViewEventSuccess) {
            Activity activity = mediaExportFragment.getActivity();
            if (activity != null) {
                // -1 is Activity.RESULT_OK, which MediaExportContract.parseResult passes back as
                // the Integer result.
                activity.setResult(-1);
                activity.finish();
            }
        }
        return Unit.INSTANCE;
    }
}
