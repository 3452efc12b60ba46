/*
 * Coroutine block that takes each ViewState emitted for InvitationLinkFragment and redraws the
 * fragment's binding to match. invoke copies the block through create, stores the state in value
 * and runs invokeSuspend at once. That method tests the state's class in a fixed order. Invitation
 * states choose their images, strings and button labels by passing the type through
 * invitationTypeIndex. Dialog and description states are handed back to fragment methods. Each
 * branch sets only the views it touches, so anything else keeps what an earlier state left.
 */
package app.ui.profile;

import app.ui.conversation.ConversationScreensKt;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.consent.state.ViewState;
import app.consent.state.ViewStateBase;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import com.google.android.material.button.MaterialButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import nz.co.dravonia.app.infrastructure.models.Invitation;
import nz.co.dravonia.app.infrastructure.models.InvitationType;
import nz.co.dravonia.app.infrastructure.utils.ViewUtils2;

public final class ViewStateRenderer extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final InvitationLinkFragment fragment;

    public ViewStateRenderer(InvitationLinkFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ViewStateRenderer viewStateRenderer = new ViewStateRenderer(this.fragment, continuation);
        viewStateRenderer.value = obj;
        return viewStateRenderer;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ViewState viewState = (ViewState) obj;
        // A new instance per emission keeps value private to that call.
        ViewStateRenderer viewStateRenderer = (ViewStateRenderer) this.create(viewState, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        viewStateRenderer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int n;
        ResultKt.throwOnFailure(obj);
        ViewState viewState = (ViewState) this.value;

        InvitationLinkFragment fragment = this.fragment;
        if (viewState instanceof UnactionedViewState) {
            UnactionedViewState unactioned = (UnactionedViewState) viewState;
            View progressBar = fragment.getBinding().progressBar;
            ConversationScreensKt.requireNotNullConcat(progressBar, "progressBar");
            // 8 and 0 are View.GONE and View.VISIBLE. The spinner goes and the details block
            // appears before any type check, so both changes stay even if the switch below
            // returns.
            progressBar.setVisibility(8);

            View details = fragment.getBinding().details;
            ConversationScreensKt.requireNotNullConcat(details, "details");
            details.setVisibility(0);
            fragment.getBinding().counterText.setText(unactioned.name);
            InvitationType type = unactioned.type;
            // Specific-workspace links get the cancel button, the agreement checkbox, a disabled
            // primary button and footer alignment 2. All other types hide both controls and use
            // alignment 4.
            boolean specificWorkspace = InvitationType.JOIN_SPECIFIC_WORKSPACE == type;
            // Index 0 (a user link or any unlisted type) hits default and returns early. The
            // badge, footer, button label and click listener then keep what they had before.
            switch (invitationTypeIndex(type)) {
                case 1:
                case 2: {
                    n = 2131231313;
                    break;
                }
                case 3: {
                    n = 2131231178;
                    break;
                }
                case 4: {
                    n = 2131231135;
                    break;
                }
                default: {
                    return Unit.INSTANCE;
                }
            }
            // Tapping the primary button asks the fragment's view model to accept the invitation.
            fragment.getBinding().primaryButton.setOnClickListener(view -> fragment.getViewModel().acceptInvitation());
            fragment.getBinding().badgeView.setImageResource(n);
            // Once past the first switch, this one and the next cover the same cases 1 to 4, so
            // their defaults cannot be reached for the same type.
            switch (invitationTypeIndex(type)) {
                case 1: {
                    n = 2132017824;
                    break;
                }
                case 2: {
                    n = 2132017821;
                    break;
                }
                case 3: {
                    n = 2132017826;
                    break;
                }
                case 4: {
                    n = 2132017825;
                    break;
                }
                default: {
                    return Unit.INSTANCE;
                }
            }
            // A non-null description wins. Otherwise the type's string is formatted with the name.
            // Example: JOIN_GROUP with a null description gives index 3, so the footer is
            // getString(2132017826, name).
            CharSequence charSequence = unactioned.description;
            if (charSequence == null) {
                charSequence = fragment.getString(n, unactioned.name);
            }

            fragment.getBinding().footerText.setText(charSequence);
            fragment.getBinding().footerText.setTextAlignment(specificWorkspace ? 2 : 4);

            switch (invitationTypeIndex(type)) {
                case 1: {
                    n = 2132017823;
                    break;
                }
                case 2: {
                    n = 2132017820;
                    break;
                }
                case 3: {
                    n = 2132017815;
                    break;
                }
                case 4: {
                    n = 2132017811;
                    break;
                }
                default: {
                    return Unit.INSTANCE;
                }
            }

            fragment.getBinding().primaryButton.setText(fragment.getString(n));

            MaterialButton cancelButton = fragment.getBinding().cancelButton;
            ConversationScreensKt.requireNotNullConcat(cancelButton, "cancelButton");
            ViewUtils2.setVisible(cancelButton, specificWorkspace);
            CheckBox agreementCheckbox = fragment.getBinding().agreementCheckbox;
            ConversationScreensKt.requireNotNull(agreementCheckbox);
            ViewUtils2.setVisible(agreementCheckbox, specificWorkspace);

            // The button stays disabled until the checkbox listener below sees the box checked.
            if (specificWorkspace) {
                fragment.getBinding().primaryButton.setEnabled(false);
            }
            // The checkbox text and listener are set for every type, even when the box is hidden.
            agreementCheckbox.setText(ViewUtils2.getStringFromId(agreementCheckbox, 2132017819));
            // Checking enables the primary button, and unchecking disables it again.
            agreementCheckbox.setOnCheckedChangeListener((button, checked) -> fragment.getBinding().primaryButton.setEnabled(checked));

        } else if (viewState instanceof ActionedViewState) {

            ActionedViewState actioned = (ActionedViewState) viewState;
            ProgressBar progressBar = fragment.getBinding().progressBar;
            ConversationScreensKt.requireNotNullConcat(progressBar, "progressBar");
            ConstraintLayout expiredLinkView = fragment.getBinding().expiredLinkView;
            ConversationScreensKt.requireNotNullConcat(expiredLinkView, "expiredLinkView");
            TextView backendError = fragment.getBinding().backendError;
            ConversationScreensKt.requireNotNullConcat(backendError, "backendError");
            MaterialButton cancelButton = fragment.getBinding().cancelButton;
            ConversationScreensKt.requireNotNullConcat(cancelButton, "cancelButton");
            CheckBox agreementCheckbox = fragment.getBinding().agreementCheckbox;
            ConversationScreensKt.requireNotNullConcat(agreementCheckbox, "agreementCheckbox");
            // One call hides the spinner, expired view, backend error, cancel button and checkbox.
            // An actioned screen therefore drops the agreement controls even after an unactioned
            // render showed them.
            ViewUtils2.hideAll(progressBar, expiredLinkView, backendError, cancelButton, agreementCheckbox);
            LinearLayout details = fragment.getBinding().details;
            ConversationScreensKt.requireNotNullConcat(details, "details");
            ViewUtils2.showAll(details);
            fragment.getBinding().counterText.setText(actioned.name);

            InvitationType type = actioned.type;
            // Same case layout as the unactioned badge, except a case link uses its own image id
            // here.
            switch (invitationTypeIndex(type)) {
                case 1:
                case 2: {
                    n = 2131231313;
                    break;
                }
                case 3: {
                    n = 2131231178;
                    break;
                }
                case 4: {
                    n = 2131231119;
                    break;
                }
                // Default returns after the details are shown and the name is set, leaving the
                // badge, footer and button as before.
                default: {
                    return Unit.INSTANCE;
                }
            }
            fragment.getBinding().badgeView.setImageResource(n);
            switch (invitationTypeIndex(type)) {
                case 1:
                case 2: {
                    n = 2132019167;
                    break;
                }
                case 3: {
                    n = 2132019169;
                    break;
                }
                case 4: {
                    n = 2132019168;
                    break;
                }
                default: {
                    return Unit.INSTANCE;
                }
            }
            // Footer alignment is fixed at 4 here, whatever the type.
            fragment.getBinding().footerText.setTextAlignment(4);
            fragment.getBinding().footerText.setText(fragment.getString(n));
            switch (invitationTypeIndex(type)) {
                case 1:
                case 2: {
                    n = 2132019133;
                    break;
                }
                case 3: {
                    n = 2132019129;
                    break;
                }
                case 4: {
                    n = 2132019127;
                    break;
                }
                default: {
                    return Unit.INSTANCE;
                }
            }

            fragment.getBinding().primaryButton.setText(fragment.getString(n));
            // Clicking hands the fragment and this state to InvitationResultClickListener,
            // replacing any accept listener an unactioned render set earlier.
            fragment.getBinding().primaryButton.setOnClickListener(new InvitationResultClickListener(fragment, actioned));

        } else if (viewState instanceof ErrorViewState) {

            LinearLayout details = fragment.getBinding().details;
            ConversationScreensKt.requireNotNullConcat(details, "details");
            ProgressBar progressBar = fragment.getBinding().progressBar;
            ConversationScreensKt.requireNotNullConcat(progressBar, "progressBar");
            TextView backendError = fragment.getBinding().backendError;
            ConversationScreensKt.requireNotNullConcat(backendError, "backendError");
            CheckBox agreementCheckbox = fragment.getBinding().agreementCheckbox;
            ConversationScreensKt.requireNotNullConcat(agreementCheckbox, "agreementCheckbox");
            // Hides details, spinner, backend error and checkbox, then shows the expired-link
            // view. The cancel button is left as it was.
            ViewUtils2.hideAll(details, progressBar, backendError, agreementCheckbox);
            ConstraintLayout expiredLinkView = fragment.getBinding().expiredLinkView;
            ConversationScreensKt.requireNotNullConcat(expiredLinkView, "expiredLinkView");
            ViewUtils2.showAll(expiredLinkView);

            // The type comes from the view model's current invitation, because this state has no
            // fields. A missing invitation or type becomes index -1, so invitationTypeIndex is
            // never called with null.
            Invitation invitation = fragment.getViewModel().getInvitation();
            InvitationType type;
            if (invitation == null) {
                type = null;
            } else {
                type = invitation.getType();
            }
            int index;
            if (type == null) {
                index = -1;
            } else {
                index = invitationTypeIndex(type);
            }

            // Indexes 1 and 2 share the first text, 3 takes the second, and everything else (-1
            // and 0 included) takes the third. For example, no invitation gives -1 and therefore
            // the third text.
            n = index == 1 || index == 2 ? 2132017669 : (index == 3 ? 2132018138 : 2132018136);
            fragment.getBinding().detailText.setText(n);
            // The invitation is read and classified again, in the same way, to choose the arrow
            // image.
            Invitation currentInvitation = fragment.getViewModel().getInvitation();
            InvitationType currentType;
            if (currentInvitation == null) {
                currentType = null;
            } else {
                currentType = currentInvitation.getType();
            }
            int currentIndex;
            if (currentType == null) {
                currentIndex = -1;
            } else {
                currentIndex = invitationTypeIndex(currentType);
            }

            n = (currentIndex == 1 || currentIndex == 2) ? 2131231313 : (currentIndex == 3 ? 2131231178 : 2131231135);
            fragment.getBinding().arrowView.setImageResource(n);

        } else if (viewState instanceof ExceedSinglePaidWorkspace) {

            // The dialog gets the workspace name and a fixed string, not the state's errorMessage.
            fragment.showErrorDialog(((ExceedSinglePaidWorkspace) viewState).workspaceName, fragment.getString(2132017612));

        } else if (viewState instanceof InviteWorkspaceMaxUsersError) {

            fragment.showErrorDialog(((InviteWorkspaceMaxUsersError) viewState).workspaceName, fragment.getString(2132018139));

        } else if (viewState instanceof DismissViewState) {

            // DismissViewState gets the same call as the ViewStateBase catch-all below.
            fragment.showDescription((ViewStateBase) viewState);

        } else if (viewState instanceof ViewStateBase) {

            // This catch-all sits after the error and dialog branches because ErrorViewState,
            // ExceedSinglePaidWorkspace and InviteWorkspaceMaxUsersError also extend ViewStateBase
            // and would otherwise land here.
            fragment.showDescription((ViewStateBase) viewState);

        } else if (viewState instanceof RevokedViewState) {

            RevokedViewState revoked = (RevokedViewState) viewState;
            LinearLayout details = fragment.getBinding().details;
            ConversationScreensKt.requireNotNullConcat(details, "details");
            ProgressBar progressBar = fragment.getBinding().progressBar;
            ConversationScreensKt.requireNotNullConcat(progressBar, "progressBar");
            TextView backendError = fragment.getBinding().backendError;
            ConversationScreensKt.requireNotNullConcat(backendError, "backendError");
            // Hides details, spinner and backend error and shows the expired-link view, as the
            // error branch does, but leaves the checkbox alone.
            ViewUtils2.hideAll(details, progressBar, backendError);
            ConstraintLayout expiredLinkView = fragment.getBinding().expiredLinkView;
            ConversationScreensKt.requireNotNullConcat(expiredLinkView, "expiredLinkView");
            ViewUtils2.showAll(expiredLinkView);
            // Here the defaults supply fallbacks instead of returning, so a user link still gets
            // the third text and image.
            switch (invitationTypeIndex(revoked.type)) {
                case 1:
                case 2: {
                    n = 2132017669;
                    break;
                }
                case 3: {
                    n = 2132017671;
                    break;
                }
                default: {
                    n = 2132017670;
                    break;
                }
            }
            fragment.getBinding().detailText.setText(n);
            switch (invitationTypeIndex(revoked.type)) {
                case 1:
                case 2: {
                    n = 2131231313;
                    break;
                }
                case 3: {
                    n = 2131231178;
                    break;
                }
                default: {
                    n = 2131231135;
                    break;
                }
            }
            fragment.getBinding().arrowView.setImageResource(n);

        } else if (viewState instanceof OneTimeUseViewState) {

            OneTimeUseViewState oneTimeUse = (OneTimeUseViewState) viewState;
            LinearLayout details = fragment.getBinding().details;
            ConversationScreensKt.requireNotNullConcat(details, "details");
            ProgressBar progressBar = fragment.getBinding().progressBar;
            ConversationScreensKt.requireNotNullConcat(progressBar, "progressBar");
            TextView backendError = fragment.getBinding().backendError;
            ConversationScreensKt.requireNotNullConcat(backendError, "backendError");
            ViewUtils2.hideAll(details, progressBar, backendError);
            ConstraintLayout expiredLinkView = fragment.getBinding().expiredLinkView;
            ConversationScreensKt.requireNotNullConcat(expiredLinkView, "expiredLinkView");
            ViewUtils2.showAll(expiredLinkView);
            // Text and image are fixed whatever the type. The name goes into expiredLinkName,
            // which only this branch makes visible, along with the done button.
            fragment.getBinding().detailText.setText(fragment.getString(2132017822));
            fragment.getBinding().arrowView.setImageResource(2131231313);
            TextView expiredLinkName = fragment.getBinding().expiredLinkName;
            ConversationScreensKt.requireNotNullConcat(expiredLinkName, "expiredLinkName");
            ViewUtils2.setVisible(expiredLinkName, true);
            fragment.getBinding().expiredLinkName.setText(oneTimeUse.name);
            MaterialButton doneButton = fragment.getBinding().doneButton;
            ConversationScreensKt.requireNotNullConcat(doneButton, "doneButton");
            ViewUtils2.setVisible(doneButton, true);
        }
        // A state matching no branch reaches here with the screen unchanged.
        return Unit.INSTANCE;
    }

    /**
     * The branch index the renders use for an invitation type: 1 and 2 for the two workspace
     * links, 3 for a group, 4 for a case; 0 (no branch) for a user link.
     */
    private static int invitationTypeIndex(InvitationType type) {
        // Switching on a null type throws NullPointerException, so callers must pass a non-null
        // type. The error branch maps null to -1 before it gets here.
        switch (type) {
            case JOIN_WORKSPACE:
                return 1;
            case JOIN_SPECIFIC_WORKSPACE:
                return 2;
            case JOIN_GROUP:
                return 3;
            case JOIN_CASE:
                return 4;
            default:
                return 0;
        }
    }
}
