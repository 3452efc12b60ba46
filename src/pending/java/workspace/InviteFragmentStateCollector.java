/*
 * Draws each view state of WorkspaceInviteFragment onto its binding. invoke binds the state to a
 * fresh copy and runs invokeSuspend, which branches on the state type. Loading hides the content
 * and shows the progress bar, and empty hides both. EditWorkspaceDetailsViewState sets visibility
 * from its loading and canReset flags, ticks the participants checkbox when an invitation link
 * exists, and attaches click listeners to the invite rows. With a non-blank link the share rows
 * get text built from the workspace name and the link; without one, all five rows share one
 * listener. Other state types change nothing, and every branch that runs needs the fragment's
 * binding to be set.
 */
package workspace;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.consent.state.ViewState;
import app.consent.state.ViewStateEmpty;
import app.consent.state.ViewStateLoading;
import app.coroutine.CoroutineState;
import app.coroutines.internal.SuspendBlock;
import app.ui.binding.WorkspaceInviteBinding;
import app.ui.conversation.ConversationScreensKt;
import app.util4.ResultChecks;
import coroutine.context.ContinuationHandle;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import text.TextChecks;

import nz.co.dravonia.app.R;
import nz.co.dravonia.app.infrastructure.models.IDName;
import nz.co.dravonia.app.infrastructure.utils.ViewUtils2;
import nz.co.dravonia.app.ui.workspace.WorkspaceInviteFragment;

public final class InviteFragmentStateCollector extends SuspendBlock implements Function2 {
    /**
     * Holds the state passed to create; invokeSuspend reads it once.
     */
    public Object value;
	public final WorkspaceInviteFragment fragment;

	public InviteFragmentStateCollector(WorkspaceInviteFragment workspaceInviteFragment, ContinuationHandle continuation) {
		super(2, continuation);
        this.fragment = workspaceInviteFragment;
    }

    @Override
    public final ContinuationHandle create(Object obj, ContinuationHandle continuation) {
        // A new instance per state keeps each state's value apart from the others.
        InviteFragmentStateCollector inviteFragmentStateCollector = new InviteFragmentStateCollector(this.fragment, continuation);
        inviteFragmentStateCollector.value = obj;
        return inviteFragmentStateCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        InviteFragmentStateCollector inviteFragmentStateCollector = (InviteFragmentStateCollector) create((ViewState) obj, (ContinuationHandle) obj2);
        Unit unit = Unit.INSTANCE;
        inviteFragmentStateCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before any view is changed.
        ResultChecks.throwOnFailure(obj);
        ViewState viewState = (ViewState) this.value;
		// Loading: the content is hidden and only the progress bar is shown.
		if (viewState instanceof ViewStateLoading) {
            View[] viewArr = new View[1];
			WorkspaceInviteBinding workspaceInviteBinding = this.fragment.binding;
			// A null binding is reported through throwUninitialized. Every throw null that follows
			// keeps control from going on with a missing binding if the helper returns.
			if (workspaceInviteBinding != null) {
				LinearLayout linearLayout = workspaceInviteBinding.content;
                ConversationScreensKt.requireNotNullConcat(linearLayout, "content");
                viewArr[0] = linearLayout;
                ViewUtils2.hideAll(viewArr);
                View[] viewArr2 = new View[1];
				WorkspaceInviteBinding workspaceInviteBinding2 = this.fragment.binding;
				if (workspaceInviteBinding2 != null) {
					ProgressBar progressBar = workspaceInviteBinding2.progressBar;
                    ConversationScreensKt.requireNotNullConcat(progressBar, "progressBar");
                    viewArr2[0] = progressBar;
                    ViewUtils2.showAll(viewArr2);
                } else {
                    ConversationScreensKt.throwUninitialized("binding");
                    throw null;
                }
            } else {
                ConversationScreensKt.throwUninitialized("binding");
                throw null;
            }
		} else if (viewState instanceof ViewStateEmpty) {
            View[] viewArr3 = new View[2];
			WorkspaceInviteBinding workspaceInviteBinding3 = this.fragment.binding;
			if (workspaceInviteBinding3 != null) {
				LinearLayout linearLayout2 = workspaceInviteBinding3.content;
                ConversationScreensKt.requireNotNullConcat(linearLayout2, "content");
                viewArr3[0] = linearLayout2;
                WorkspaceInviteBinding workspaceInviteBinding4 = this.fragment.binding;
                if (workspaceInviteBinding4 != null) {
                    ProgressBar progressBar2 = workspaceInviteBinding4.progressBar;
                    ConversationScreensKt.requireNotNullConcat(progressBar2, "progressBar");
                    viewArr3[1] = progressBar2;
                    ViewUtils2.hideAll(viewArr3);
                } else {
                    ConversationScreensKt.throwUninitialized("binding");
                    throw null;
                }
            } else {
                ConversationScreensKt.throwUninitialized("binding");
                throw null;
            }
        } else if (viewState instanceof EditWorkspaceDetailsViewState) {
            EditWorkspaceDetailsViewState editWorkspaceDetailsViewState = (EditWorkspaceDetailsViewState) viewState;
            WorkspaceInviteBinding workspaceInviteBinding5 = this.fragment.binding;
            if (workspaceInviteBinding5 != null) {
                ProgressBar progressBar3 = workspaceInviteBinding5.progressBar;
                ConversationScreensKt.requireNotNullConcat(progressBar3, "progressBar");
                // 0 is View.VISIBLE and 8 is View.GONE, so the progress bar shows only while
                // loading.
                progressBar3.setVisibility(editWorkspaceDetailsViewState.loading ? 0 : 8);
                WorkspaceInviteBinding workspaceInviteBinding6 = this.fragment.binding;
                if (workspaceInviteBinding6 != null) {
                    LinearLayout linearLayout3 = workspaceInviteBinding6.content;
                    ConversationScreensKt.requireNotNullConcat(linearLayout3, "content");
                    // The content uses the negated flag. With loading true the bar is VISIBLE and
                    // the content GONE; with loading false it is the reverse.
                    linearLayout3.setVisibility(!editWorkspaceDetailsViewState.loading ? 0 : 8);
                    WorkspaceInviteBinding workspaceInviteBinding7 = this.fragment.binding;
                    if (workspaceInviteBinding7 != null) {
                        ConstraintLayout constraintLayout = workspaceInviteBinding7.resetInviteLink;
                        ConversationScreensKt.requireNotNullConcat(constraintLayout, "resetInviteLink");
                        // The reset-link row is shown only when canReset is true, and this holds
                        // for both wiring paths below.
                        constraintLayout.setVisibility(editWorkspaceDetailsViewState.canReset ? 0 : 8);
                        WorkspaceInviteBinding workspaceInviteBinding8 = this.fragment.binding;
                        if (workspaceInviteBinding8 != null) {
                            // z is true whenever an invitation link is present, even a blank one,
                            // and the checkbox mirrors it.
                            boolean z = editWorkspaceDetailsViewState.invitationUri != null;
                            workspaceInviteBinding8.participantsCheckbox.setChecked(z);
                            IDName idName = editWorkspaceDetailsViewState.selectedWorkspace;
                            // A missing workspace or name falls back to an empty string, so the
                            // invite text can still be formatted.
                            String name = idName != null ? idName.getName() : null;
                            if (name == null) {
                                name = "";
                            }
                            String str = editWorkspaceDetailsViewState.invitationUri;
                            // Share listeners are attached only for a present, non-blank link. A
                            // null, empty or whitespace-only link falls through to the shared
                            // listener further down.
                            if (z && str != null && !TextChecks.isBlank(str)) {
                                // The format arguments are the name first and the link second. For
                                // example, name "Team" and link "x" are both placed into the
                                // workspace_invite_text string.
                                String string = this.fragment.getString(R.string.workspace_invite_text, name, str);
                                ConversationScreensKt.requireNotNullConcat(string, "getString(...)");
                                WorkspaceInviteBinding workspaceInviteBinding9 = this.fragment.binding;
                                if (workspaceInviteBinding9 != null) {
                                    // The reset row's listener gets the workspace name with mode
                                    // 0, not the full invite text.
                                    WorkspaceInviteTextClickListener resetLinkClickListener = new WorkspaceInviteTextClickListener(this.fragment, name, 0);
                                    workspaceInviteBinding9.resetInviteLink.setOnClickListener(resetLinkClickListener);
                                    WorkspaceInviteBinding workspaceInviteBinding10 = this.fragment.binding;
                                    if (workspaceInviteBinding10 != null) {
                                        // The email row uses WorkspaceInviteClickListener mode 1,
                                        // which receives no text.
                                        WorkspaceInviteClickListener workspaceInviteClickListener = new WorkspaceInviteClickListener(this.fragment, 1);
                                        workspaceInviteBinding10.inviteViaEmail.setOnClickListener(workspaceInviteClickListener);
                                        WorkspaceInviteBinding workspaceInviteBinding11 = this.fragment.binding;
                                        if (workspaceInviteBinding11 != null) {
                                            // The SMS and link rows get the same formatted text
                                            // and differ only in mode, 1 and 2.
                                            WorkspaceInviteTextClickListener smsClickListener = new WorkspaceInviteTextClickListener(this.fragment, string, 1);
                                            workspaceInviteBinding11.inviteViaSms.setOnClickListener(smsClickListener);
                                            WorkspaceInviteBinding workspaceInviteBinding12 = this.fragment.binding;
                                            if (workspaceInviteBinding12 != null) {
                                                WorkspaceInviteTextClickListener linkClickListener = new WorkspaceInviteTextClickListener(this.fragment, string, 2);
                                                workspaceInviteBinding12.inviteViaLink.setOnClickListener(linkClickListener);
                                                // Returning here skips the shared-listener block, so
                                                // these listeners are not overwritten.
                                                return Unit.INSTANCE;
                                            }
                                            ConversationScreensKt.throwUninitialized("binding");
                                            throw null;
                                        }
                                        ConversationScreensKt.throwUninitialized("binding");
                                        throw null;
                                    }
                                    ConversationScreensKt.throwUninitialized("binding");
                                    throw null;
                                }
                                ConversationScreensKt.throwUninitialized("binding");
                                throw null;
                            }
                            // Without a usable link, five rows share one listener: reset, allow
                            // participants, email, SMS and link.
                            View[] viewArr4 = new View[5];
                            WorkspaceInviteBinding workspaceInviteBinding13 = this.fragment.binding;
                            if (workspaceInviteBinding13 != null) {
                                ConstraintLayout constraintLayout2 = workspaceInviteBinding13.resetInviteLink;
                                ConversationScreensKt.requireNotNullConcat(constraintLayout2, "resetInviteLink");
                                viewArr4[0] = constraintLayout2;
                                WorkspaceInviteBinding workspaceInviteBinding14 = this.fragment.binding;
                                if (workspaceInviteBinding14 != null) {
                                    ConstraintLayout constraintLayout3 = workspaceInviteBinding14.allowParticipants;
                                    ConversationScreensKt.requireNotNullConcat(constraintLayout3, "allowParticipants");
                                    viewArr4[1] = constraintLayout3;
                                    WorkspaceInviteBinding workspaceInviteBinding15 = this.fragment.binding;
                                    if (workspaceInviteBinding15 != null) {
                                        ConstraintLayout constraintLayout4 = workspaceInviteBinding15.inviteViaEmail;
                                        ConversationScreensKt.requireNotNullConcat(constraintLayout4, "inviteViaEmail");
                                        viewArr4[2] = constraintLayout4;
                                        WorkspaceInviteBinding workspaceInviteBinding16 = this.fragment.binding;
                                        if (workspaceInviteBinding16 != null) {
                                            ConstraintLayout constraintLayout5 = workspaceInviteBinding16.inviteViaSms;
                                            ConversationScreensKt.requireNotNullConcat(constraintLayout5, "inviteViaSms");
                                            viewArr4[3] = constraintLayout5;
                                            WorkspaceInviteBinding workspaceInviteBinding17 = this.fragment.binding;
                                            if (workspaceInviteBinding17 != null) {
                                                ConstraintLayout constraintLayout6 = workspaceInviteBinding17.inviteViaLink;
                                                ConversationScreensKt.requireNotNullConcat(constraintLayout6, "inviteViaLink");
                                                viewArr4[4] = constraintLayout6;
                                                // Mode 0 replaces the listeners attached for an
                                                // earlier state that had a link, so none of those
                                                // rows keeps the earlier invite text.
                                                WorkspaceInviteClickListener workspaceInviteClickListener4 = new WorkspaceInviteClickListener(this.fragment, 0);
                                                // The bound 5 matches the five slots filled above.
                                                for (int i = 0; i < 5; i++) {
                                                    viewArr4[i].setOnClickListener(workspaceInviteClickListener4);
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
        }
        // States of any other type reach this point without touching the views.
        return Unit.INSTANCE;
    }
}
