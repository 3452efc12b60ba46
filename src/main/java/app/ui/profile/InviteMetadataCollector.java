/*
 * Coroutine block that receives each profile ViewState for ProfileFragment2 and routes it.
 * Unactioned and actioned states make the fragment observe a profile by the invitation's metadata
 * id. Revoked states and ViewStateBase states go straight to renderProfileState. invoke builds a
 * fresh copy through create, stores the incoming state in value and runs it at once. Any other
 * state does nothing.
 */
package app.ui.profile;

import app.ui.conversation.ConversationScreensKt;
import app.consent.state.ViewState;
import app.consent.state.ViewStateBase;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import nz.co.dravonia.app.infrastructure.models.Invitation;
import nz.co.dravonia.app.infrastructure.models.InvitationMetadata;

public final class InviteMetadataCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final ProfileFragment2 fragment;

    public InviteMetadataCollector(ProfileFragment2 fragment, Continuation continuation) {
        super(2, continuation);

        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        InviteMetadataCollector inviteMetadataCollector = new InviteMetadataCollector(this.fragment, continuation);
        inviteMetadataCollector.value = obj;
        return inviteMetadataCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each emission gets its own instance, so the state held in value never carries over
        // between calls.
        InviteMetadataCollector inviteMetadataCollector = (InviteMetadataCollector) this.create((ViewState) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        inviteMetadataCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);

        ViewState viewState = (ViewState) this.value;

        ProfileFragment2 param = this.fragment;
        InvitationViewModel inviteViewModel = param.inviteViewModel;
        String id = null;
        // The view model is read for every state, so an emission before inviteViewModel is set
        // throws. This happens even for states that never use the invitation.
        if (inviteViewModel == null) {
            ConversationScreensKt.throwUninitializedPropertyAccessException("inviteViewModel");
            throw null;
        }
        Invitation invitation = inviteViewModel.getInvitation();
        if (viewState instanceof UnactionedViewState) {
            // A missing invitation or metadata leaves id null, and observeProfile is still called
            // with that null.
            if (invitation != null) {
                InvitationMetadata metadata = invitation.getMetadata();
                if (metadata != null) {
                    id = metadata.getId();
                }
            }
            param.observeProfile(id);
        }
        else if (viewState instanceof ActionedViewState) {
            if (invitation != null) {
                InvitationMetadata metadata = invitation.getMetadata();
                if (metadata != null) {
                    id = metadata.getId();
                }
            }
            param.observeProfile(id);
        }
        else if (viewState instanceof RevokedViewState) {
            // RevokedViewState is tested before the ViewStateBase catch-all. OneTimeUseViewState
            // reaches neither branch.
            param.renderProfileState(viewState);
        }
        else if (viewState instanceof ViewStateBase) {
            param.renderProfileState(viewState);
        }
        return Unit.INSTANCE;
    }
}
