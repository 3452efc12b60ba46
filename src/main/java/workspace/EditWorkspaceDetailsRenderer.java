/*
 * Renders each view state of the workspace details screen onto the fragment's view binding, as a
 * coroutine block created once per emitted state. A loading state shows the full-screen progress
 * bar and hides the content. A details state fills in the workspace name, the verification marks,
 * the department, position and e-mail, the inline progress and the save menu item, and wires up
 * the department picker and the workspace action dialog. Other state types leave the views as they
 * are. Every view access reads fragment.binding again and throws if it is null, so the block must
 * run only while the fragment's view exists.
 */
package workspace;

import app.ui.conversation.ConversationScreensKt;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.consent.state.ViewState;
import app.consent.state.ViewStateLoading;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.text.StringsKt;
import kotlin.Triple;
import kotlin.ResultKt;

import com.google.android.material.textfield.TextInputEditText;

import kotlin.coroutines.Continuation;

import databinding.EditWorkspaceDetailsBinding;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import nz.co.dravonia.app.infrastructure.models.IDName;
import nz.co.dravonia.app.infrastructure.utils.ActionItem;
import nz.co.dravonia.app.infrastructure.utils.ViewUtils;
import nz.co.dravonia.app.ui.workspace.EditWorkspaceDetailsFragment;

public final class EditWorkspaceDetailsRenderer extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The emitted state, handed in through create and cast to ViewState when the block runs.
     */
    public Object state;
    public final EditWorkspaceDetailsFragment fragment;

    public EditWorkspaceDetailsRenderer(EditWorkspaceDetailsFragment editWorkspaceDetailsFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = editWorkspaceDetailsFragment;
    }

    /**
     * Builds a new instance for each call, so each emitted state gets its own state field and this
     * instance's field is never overwritten.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        EditWorkspaceDetailsRenderer editWorkspaceDetailsUiStateRenderer = new EditWorkspaceDetailsRenderer(this.fragment, continuation);
        editWorkspaceDetailsUiStateRenderer.state = obj;
        return editWorkspaceDetailsUiStateRenderer;
    }

    /**
     * Runs the block for one value: the first argument becomes the state and the second is the
     * continuation. The Unit passed to invokeSuspend only fills the result slot.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((EditWorkspaceDetailsRenderer) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Pair pair;
        Triple triple;
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value passed in carries a failure result, before any view is touched.
        ResultKt.throwOnFailure(obj);
        ViewState viewState = (ViewState) this.state;
        // In this method 8 is View.GONE and 0 is View.VISIBLE. i starts as GONE and is switched to
        // VISIBLE only for the inline progress bar near the end.
        int i = 8;
        // Loading state: the spinner is made visible and the content gone. No other view is
        // changed, so the fields keep the values of the last details state and reappear unchanged
        // when the content is shown again.
        if (viewState instanceof ViewStateLoading) {
            // The binding is read from the fragment at every use instead of being kept in a local,
            // so a binding cleared partway through is caught at the next read.
            EditWorkspaceDetailsBinding editWorkspaceDetailsBinding = this.fragment.binding;
            if (editWorkspaceDetailsBinding != null) {
                ProgressBar progressBar = editWorkspaceDetailsBinding.progressBar;
                ConversationScreensKt.checkParameterNotNullExpressionValue(progressBar, "progressBar");
                progressBar.setVisibility(0);
                EditWorkspaceDetailsBinding editWorkspaceDetailsBinding2 = this.fragment.binding;
                if (editWorkspaceDetailsBinding2 != null) {
                    LinearLayout linearLayout = editWorkspaceDetailsBinding2.content;
                    ConversationScreensKt.checkParameterNotNullExpressionValue(linearLayout, "content");
                    linearLayout.setVisibility(8);
                } else {
                    // throwUninitialized reports the missing binding by throwing. The throw null
                    // after it makes sure the branch can never fall through.
                    ConversationScreensKt.throwUninitialized("binding");
                    throw null;
                }
            } else {
                ConversationScreensKt.throwUninitialized("binding");
                throw null;
            }
        } else if (viewState instanceof EditWorkspaceDetailsViewState) {
            EditWorkspaceDetailsBinding editWorkspaceDetailsBinding3 = this.fragment.binding;
            if (editWorkspaceDetailsBinding3 != null) {
                LinearLayout linearLayout2 = editWorkspaceDetailsBinding3.invite;
                ConversationScreensKt.checkParameterNotNullExpressionValue(linearLayout2, "invite");
                String str = ((EditWorkspaceDetailsViewState) viewState).invitationUri;
                // The invite row is visible only when invitationUri is non-null and not blank. For
                // example, "  " hides it just as null does, while any text with a non-space
                // character shows it.
                linearLayout2.setVisibility(((str == null || StringsKt.isBlank(str)) ^ true) != false ? 0 : 8);
                EditWorkspaceDetailsBinding editWorkspaceDetailsBinding4 = this.fragment.binding;
                if (editWorkspaceDetailsBinding4 != null) {
                    LinearLayout linearLayout3 = editWorkspaceDetailsBinding4.content;
                    ConversationScreensKt.checkParameterNotNullExpressionValue(linearLayout3, "content");
                    // The content is shown before the full-screen spinner is hidden, the reverse
                    // of the loading branch.
                    linearLayout3.setVisibility(0);
                    EditWorkspaceDetailsBinding editWorkspaceDetailsBinding5 = this.fragment.binding;
                    if (editWorkspaceDetailsBinding5 != null) {
                        ProgressBar progressBar2 = editWorkspaceDetailsBinding5.progressBar;
                        ConversationScreensKt.checkParameterNotNullExpressionValue(progressBar2, "progressBar");
                        progressBar2.setVisibility(8);
                        EditWorkspaceDetailsBinding editWorkspaceDetailsBinding6 = this.fragment.binding;
                        if (editWorkspaceDetailsBinding6 != null) {
                            // The picker lambda captures this fragment and this exact state
                            // object. A click therefore uses the e-mail and workspace of the
                            // render that set the listener, and the next details render replaces
                            // the listener with a newer one.
                            EditWorkspaceDetailsFragment pickerFragment = this.fragment;
                            EditWorkspaceDetailsViewState pickerState = (EditWorkspaceDetailsViewState) viewState;
                            // The department field opens the department picker of the selected
                            // workspace; a missing email is passed as an empty string and the
                            // workspace id may be null.
                            editWorkspaceDetailsBinding6.departmentName.setOnClickListener(view -> pickerFragment.navigator.openWorkspaceDepartmentPicker(
                                    pickerFragment.requireContext(),
                                    pickerState.email != null ? pickerState.email : "",
                                    pickerState.selectedWorkspace != null ? pickerState.selectedWorkspace.getId() : null,
                                    pickerFragment.getPickFileLauncher()));
                            EditWorkspaceDetailsViewState editWorkspaceDetailsViewState = (EditWorkspaceDetailsViewState) viewState;
                            IDName selectedWorkspace = editWorkspaceDetailsViewState.selectedWorkspace;
                            // The workspace name is read once here. The confirmation message of
                            // the ordinary case formats it into its text, and a null name is
                            // passed on as it is.
                            String workspaceName = selectedWorkspace != null ? selectedWorkspace.getName() : null;
                            // Dialog title and message depend on whether this is the last primary workspace.
                            if (editWorkspaceDetailsViewState.isLastPrimaryWorkspace) {
                                // Title and message are chosen as a pair by the last-primary flag.
                                // Only the ordinary case passes the workspace name as a format
                                // argument.
                                String string = this.fragment.getString(2132017538);
                                String string2 = this.fragment.getString(2132017537);
                                pair = new Pair(string, string2);
                            } else {
                                String string3 = this.fragment.getString(2132017533);
                                String string4 = this.fragment.getString(2132017532, workspaceName);
                                pair = new Pair(string3, string4);
                            }
                            String component1 = (String) pair.getFirst();
                            String component2 = (String) pair.getSecond();
                            // When this is the last primary workspace, the dialog gets three
                            // buttons: WorkspaceActionLambda mode 1 as positive, mode 2 as
                            // negative, and a NoOpAction as neutral. The Triple order matches the
                            // positive, negative and neutral order that ConfirmDialogClickListener
                            // takes.
                            if (editWorkspaceDetailsViewState.isLastPrimaryWorkspace) {
                                String string5 = this.fragment.getString(2132019086);
                                ConversationScreensKt.checkParameterNotNullExpressionValue(string5, "getString(...)");
                                WorkspaceActionLambda actionLambda = new WorkspaceActionLambda(this.fragment, 1);
                                ActionItem actionItem = new ActionItem(string5, actionLambda);
                                String string6 = this.fragment.getString(2132018075);
                                ConversationScreensKt.checkParameterNotNullExpressionValue(string6, "getString(...)");
                                WorkspaceActionLambda actionLambda2 = new WorkspaceActionLambda(this.fragment, 2);
                                ActionItem actionItem2 = new ActionItem(string6, actionLambda2);
                                String string7 = this.fragment.getString(2132017330);
                                ConversationScreensKt.checkParameterNotNullExpressionValue(string7, "getString(...)");
                                NoOpAction actionLambda3 = new NoOpAction(0);
                                ActionItem actionItem3 = new ActionItem(string7, actionLambda3);
                                triple = new Triple(actionItem, actionItem2, actionItem3);
                            } else {
                                // Otherwise only a positive action (WorkspaceActionLambda mode 3)
                                // and a neutral NoOpAction are built. The null middle slot leaves
                                // the dialog without a negative button.
                                String string8 = this.fragment.getString(2132017919);
                                ConversationScreensKt.checkParameterNotNullExpressionValue(string8, "getString(...)");
                                WorkspaceActionLambda actionLambda4 = new WorkspaceActionLambda(this.fragment, 3);
                                ActionItem actionItem4 = new ActionItem(string8, actionLambda4);
                                String string9 = this.fragment.getString(2132017330);
                                ConversationScreensKt.checkParameterNotNullExpressionValue(string9, "getString(...)");
                                NoOpAction actionLambda5 = new NoOpAction(0);
                                ActionItem actionItem22 = new ActionItem(string9, actionLambda5);
                                triple = new Triple(actionItem4, null, actionItem22);
                            }
                            ActionItem function0 = (ActionItem) triple.getFirst();
                            ActionItem actionItem5 = (ActionItem) triple.getSecond();
                            ActionItem actionItem6 = (ActionItem) triple.getThird();
                            EditWorkspaceDetailsBinding editWorkspaceDetailsBinding7 = this.fragment.binding;
                            if (editWorkspaceDetailsBinding7 != null) {
                                // The click listener is replaced on every details render, so the
                                // dialog text and buttons always match the latest state and not
                                // the one from the first render.
                                editWorkspaceDetailsBinding7.workspaceAction.setOnClickListener(new ConfirmDialogClickListener(this.fragment, component1, component2, function0, actionItem5, actionItem6));
                                EditWorkspaceDetailsBinding editWorkspaceDetailsBinding8 = this.fragment.binding;
                                if (editWorkspaceDetailsBinding8 != null) {
                                    // A null selected workspace clears the name text.
                                    editWorkspaceDetailsBinding8.workspaceName.setText(selectedWorkspace != null ? selectedWorkspace.getName() : null);
                                    EditWorkspaceDetailsBinding editWorkspaceDetailsBinding9 = this.fragment.binding;
                                    if (editWorkspaceDetailsBinding9 != null) {
                                        TextView textView = editWorkspaceDetailsBinding9.workspaceName;
                                        boolean z = editWorkspaceDetailsViewState.verified;
                                        ConversationScreensKt.requireNotNull(textView);
                                        // A verified workspace gets an end icon on its name.
                                        // Otherwise every compound drawable is cleared, which also
                                        // removes an icon left by an earlier verified render.
                                        if (z) {
                                            ViewUtils.setEndIcon(textView, 2131231106);
                                        } else {
                                            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                                        }
                                        EditWorkspaceDetailsBinding editWorkspaceDetailsBinding10 = this.fragment.binding;
                                        if (editWorkspaceDetailsBinding10 != null) {
                                            TextView textView2 = editWorkspaceDetailsBinding10.verified;
                                            ConversationScreensKt.checkParameterNotNullExpressionValue(textView2, "verified");
                                            // The verified label follows the same flag as the
                                            // icon.
                                            textView2.setVisibility(z ? 0 : 8);
                                            EditWorkspaceDetailsBinding editWorkspaceDetailsBinding11 = this.fragment.binding;
                                            if (editWorkspaceDetailsBinding11 != null) {
                                                TextView textView3 = editWorkspaceDetailsBinding11.verifiedExplanation;
                                                ConversationScreensKt.checkParameterNotNullExpressionValue(textView3, "verifiedExplanation");
                                                FragmentActivity requireActivity = this.fragment.requireActivity();
                                                ConversationScreensKt.checkParameterNotNullExpressionValue(requireActivity, "requireActivity(...)");
                                                // Two link entries for the explanation text. The
                                                // first pairs two fixed resource ids. The second
                                                // picks one of two string ids by the verified flag
                                                // and pairs it with null. mapOf keeps this insertion
                                                // order, and WorkspaceActionLambda mode 0 is handed
                                                // to setSpannableLinks.
                                                Pair[] pairArr = new Pair[2];
                                                pairArr[0] = new Pair(Integer.valueOf(2132018172), Integer.valueOf(2131099713));
                                                pairArr[1] = new Pair(Integer.valueOf(z ? 2132019163 : 2132019162), null);
                                                ViewUtils.setSpannableLinks(textView3, requireActivity, kotlin.collections.MapsKt.mapOf(pairArr), new WorkspaceActionLambda(this.fragment, 0));
                                                EditWorkspaceDetailsBinding editWorkspaceDetailsBinding12 = this.fragment.binding;
                                                if (editWorkspaceDetailsBinding12 != null) {
                                                    TextInputEditText textInputEditText = editWorkspaceDetailsBinding12.departmentName;
                                                    String departmentName = editWorkspaceDetailsViewState.selectedDepartmentName;
                                                    // A null department name falls back to a fixed
                                                    // string resource, so the department field is never
                                                    // set to null.
                                                    if (departmentName == null) {
                                                        departmentName = this.fragment.getString(2132018880);
                                                        ConversationScreensKt.checkParameterNotNullExpressionValue(departmentName, "getString(...)");
                                                    }
                                                    textInputEditText.setText(departmentName);
                                                    EditWorkspaceDetailsBinding editWorkspaceDetailsBinding13 = this.fragment.binding;
                                                    if (editWorkspaceDetailsBinding13 != null) {
                                                        TextInputEditText textInputEditText2 = editWorkspaceDetailsBinding13.position;
                                                        ConversationScreensKt.checkParameterNotNullExpressionValue(textInputEditText2, "position");
                                                        // Only prefill the position when the user has not typed one yet.
                                                        CharSequence text = textInputEditText2.getText();
                                                        if (text == null || text.length() == 0) {
                                                            String position = editWorkspaceDetailsViewState.position;
                                                            // A null or empty position in the state is ignored.
                                                            // For example, an empty field and a position of
                                                            // "Manager" fills in "Manager", while a field
                                                            // already holding "Lead" keeps "Lead" whatever the
                                                            // state says.
                                                            if (position != null && position.length() > 0) {
                                                                textInputEditText2.setText(position);
                                                            }
                                                        }
                                                        EditWorkspaceDetailsBinding editWorkspaceDetailsBinding14 = this.fragment.binding;
                                                        if (editWorkspaceDetailsBinding14 != null) {
                                                            // Unlike the position, the e-mail is overwritten on
                                                            // every render, with null too.
                                                            editWorkspaceDetailsBinding14.email.setText(editWorkspaceDetailsViewState.email);
                                                            // saveMenuItem may be null. Then enabling is
                                                            // skipped, and only a later render that finds a
                                                            // non-null item applies saveEnabled.
                                                            MenuItem menuItem = this.fragment.saveMenuItem;
                                                            if (menuItem != null) {
                                                                menuItem.setEnabled(editWorkspaceDetailsViewState.saveEnabled);
                                                            }
                                                            EditWorkspaceDetailsBinding editWorkspaceDetailsBinding15 = this.fragment.binding;
                                                            if (editWorkspaceDetailsBinding15 != null) {
                                                                ProgressBar progressBar3 = editWorkspaceDetailsBinding15.progressBarInline;
                                                                ConversationScreensKt.checkParameterNotNullExpressionValue(progressBar3, "progressBarInline");
                                                                ProgressBar progressBar4 = progressBar3;
                                                                // The inline progress bar reuses i, which is still 8
                                                                // at this point. It turns to 0 and shows the bar
                                                                // only while loading is true.
                                                                if (editWorkspaceDetailsViewState.loading) {
                                                                    i = 0;
                                                                }
                                                                progressBar4.setVisibility(i);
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
        // Returns Unit for every state, including types that matched neither branch and changed
        // nothing.
        return Unit.INSTANCE;
    }
}
