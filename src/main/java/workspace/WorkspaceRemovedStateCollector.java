/*
 * Renders each view state of the removed-workspace screen onto its binding, as a coroutine block
 * created once per emitted state. The progress bar and the e-mail text are always toggled as
 * opposites by whether the state is loading. Only an EmailsResult state writes text, joining its
 * list one entry per line. A null fragment binding throws at the first read, before any view
 * changes.
 */
package workspace;

import android.widget.ProgressBar;
import android.widget.TextView;

import app.ui.binding.WorkspaceRemovedBinding;

import kotlin.collections.CollectionsKt;
import app.consent.state.ViewState;
import app.consent.state.ViewStateLoading;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.ui.conversation.ConversationScreensKt;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import nz.co.dravonia.app.ui.workspace.WorkspaceRemovedFragment;

public final class WorkspaceRemovedStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The emitted state, handed in through create.
     */
    public Object state;
    public final WorkspaceRemovedFragment fragment;

    public WorkspaceRemovedStateCollector(WorkspaceRemovedFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        WorkspaceRemovedStateCollector workspaceUiCollector = new WorkspaceRemovedStateCollector(this.fragment, continuation);
        workspaceUiCollector.state = obj;
        return workspaceUiCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((WorkspaceRemovedStateCollector) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ViewState viewState = (ViewState) this.state;
        WorkspaceRemovedBinding componentContainer = this.fragment.binding;
        if (componentContainer != null) {
            ProgressBar progressBar = componentContainer.progressBar;
            ConversationScreensKt.checkParameterNotNullExpressionValue(progressBar, "progressBar");
            // 8 is View.GONE and 0 is View.VISIBLE. The spinner is shown only for the loading
            // state.
            int i = 8;
            progressBar.setVisibility(viewState instanceof ViewStateLoading ? 0 : 8);
            WorkspaceRemovedBinding componentContainer2 = this.fragment.binding;
            if (componentContainer2 != null) {
                TextView textView = componentContainer2.email;
                ConversationScreensKt.checkParameterNotNullExpressionValue(textView, "email");
                // The e-mail view is the spinner's opposite: visible for every state that is not
                // loading, including states that set no text, which then show whatever text was
                // set before.
                if (true ^ (viewState instanceof ViewStateLoading)) {
                    i = 0;
                }
                textView.setVisibility(i);
                if (viewState instanceof EmailsResult) {
                    WorkspaceRemovedBinding componentContainer3 = this.fragment.binding;
                    if (componentContainer3 != null) {
                        // The entries are joined with a newline, no prefix or postfix, no limit
                        // (-1) and "..." as the truncation marker. For example, ["one", "two"]
                        // becomes "one" and "two" on two lines.
                        componentContainer3.email.setText(CollectionsKt.joinToString(((EmailsResult) viewState).emails, "\n", "", "", -1, "...", null));
                    } else {
                        ConversationScreensKt.throwUninitialized("binding");
                        throw null;
                    }
                }
            } else {
                ConversationScreensKt.throwUninitialized("binding");
                throw null;
            }
        } else {
            ConversationScreensKt.throwUninitialized("binding");
            throw null;
        }
        return Unit.INSTANCE;
    }
}
