/*
 * A suspend lambda that renders one ViewState onto the consent list fragment's views. create
 * copies the fragment and footer flag into a fresh lambda holding the state, and invoke runs it at
 * once. invokeSuspend sets the visibility of the progress bar, list, message view and footer, then
 * fills the message view or the list for the matching state. The body never suspends, so each
 * render finishes synchronously and returns Unit.
 */
package app.consent3;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.consent.state.ViewState;
import app.consent.state.ViewStateBase;
import app.consent.state.ViewStateEmpty;
import app.consent.state.ViewStateIdle;
import app.consent.state.ViewStateLoading;

import app.coroutine.CoroutineState;
import app.coroutines.internal.SuspendBlock;
import app.ui.conversation.ConversationScreensKt;
import app.util4.ResultChecks;

import coroutine.context.SuspendContinuation;

import layouts.FlowHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import nz.co.dravonia.app.infrastructure.models.ConsentForm;
import nz.co.dravonia.app.ui.widgets.EmptyStateView;

public final class SearchConsentRenderLambda extends SuspendBlock implements Function2 {
    public Object state;
    public final ConsentListFragment fragment;
    /**
     * When true, the footer stays hidden and its text is never set, even after a successful
     * search.
     */
    public final boolean hideFooter;

    public SearchConsentRenderLambda(SuspendContinuation completion, ConsentListFragment fragment, boolean hideFooter) {
        super(2, completion);
        this.fragment = fragment;
        this.hideFooter = hideFooter;
    }

    @Override
    public final SuspendContinuation create(Object state, SuspendContinuation completion) {
        SearchConsentRenderLambda lambda = new SearchConsentRenderLambda(completion, fragment, hideFooter);
        lambda.state = state;
        return lambda;
    }

    @Override
    public final Object invoke(Object state, Object completion) {
        // Each call renders through a new lambda, so invoke never writes this instance's state
        // field.
        SearchConsentRenderLambda lambda = (SearchConsentRenderLambda) create((ViewState) state, (SuspendContinuation) completion);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object completion) {
        CoroutineState suspended = CoroutineState.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(completion);
        ViewState viewState = (ViewState) state;

        ConsentListFragment fragment = this.fragment;
        FlowHolder binding = fragment.binding;
        // A null binding ends the render with an exception before any view is changed.
        if (binding == null) {
            ConversationScreensKt.throwUninitialized("binding");
            throw null;
        }

        View progressBar = (ProgressBar) binding.progressBar;
        ConversationScreensKt.requireNotNullConcat(progressBar, "progressBar");

        // 0 and 8 are View.VISIBLE and View.GONE; the bar shows only for the shared Loading
        // instance.
        progressBar.setVisibility(ConversationScreensKt.areEqual(viewState, ViewStateLoading.instance) ? 0 : 8);

        View consentFormsRecyclerView = (RecyclerView) binding.consentFormsRecyclerView;
        ConversationScreensKt.requireNotNullConcat(consentFormsRecyclerView, "consentFormsRecyclerView");

        // Reused below both for the footer's visibility and to select the branch that fills the
        // list.
        boolean isSearchSuccess = viewState instanceof SearchConsentSuccess;
        consentFormsRecyclerView.setVisibility(isSearchSuccess ? 0 : 8);

        View errorTextView = (EmptyStateView) binding.errorTextView;
        ConversationScreensKt.requireNotNullConcat(errorTextView, "errorTextView");

        boolean isEmpty = ConversationScreensKt.areEqual(viewState, ViewStateEmpty.instance);

        // The error view shows for empty, idle and error states.
        char flag;
        // Any ViewStateBase gives flag 1. For example, a ViewStateError shows the message view,
        // while a SearchConsentSuccess gives 0 and hides it.
        if (!isEmpty) {
            boolean isIdle = ConversationScreensKt.areEqual(viewState, ViewStateIdle.instance);
            if (!isIdle)
                flag = (char) (viewState instanceof ViewStateBase ? 1 : 0);
            else
                flag = 1;
        } else {
            flag = 1;
        }

        errorTextView.setVisibility(flag != 0 ? 0 : 8);

        View footerTextView = (TextView) binding.footerTextView;
        ConversationScreensKt.requireNotNullConcat(footerTextView, "footerTextView");

        boolean hideFooter = this.hideFooter;
        char flag2;
        // The footer shows only when it is not hidden and the state is a successful search.
        if (!hideFooter)
            flag2 = (char) (isSearchSuccess ? 1 : 0);
        else
            flag2 = 0;
        footerTextView.setVisibility(flag2 != 0 ? 0 : 8);

        // Checked before the empty case, so idle and every ViewStateBase, errors included, share
        // one message and drawable; the numbers are string and drawable resource ids.
        if (ConversationScreensKt.areEqual(viewState, ViewStateIdle.instance) || viewState instanceof ViewStateBase) {
            ((EmptyStateView) binding.errorTextView).setPrimaryText(fragment.getString(2132017686));
            ((EmptyStateView) binding.errorTextView).setSecondaryText(fragment.getString(2132017685));
            ((EmptyStateView) binding.errorTextView).setDrawableResId(2131231331);
        } else if (isEmpty) {
            // Sets the empty state's visibilities a second time, then loads its own message text
            // and drawable.
            View progressView = (ProgressBar) binding.progressBar;
            ConversationScreensKt.requireNotNullConcat(progressView, "progressBar");
            progressView.setVisibility(8);

            View recyclerView = (RecyclerView) binding.consentFormsRecyclerView;
            ConversationScreensKt.requireNotNullConcat(recyclerView, "consentFormsRecyclerView");
            recyclerView.setVisibility(8);

            View errorView = (EmptyStateView) binding.errorTextView;
            ConversationScreensKt.requireNotNullConcat(errorView, "errorTextView");
            errorView.setVisibility(0);

            ((EmptyStateView) binding.errorTextView).setPrimaryText(fragment.getString(2132018301));
            ((EmptyStateView) binding.errorTextView).setSecondaryText(fragment.getString(2132018302));
            ((EmptyStateView) binding.errorTextView).setDrawableResId(2131231337);
        } else if (isSearchSuccess) {
            // Uses the local hideFooter read above, so a hidden footer also skips the uid lookup.
            if (!hideFooter) {
                TextView footerText = (TextView) binding.footerTextView;

                // Reads the uid from the first form. When the footer is shown, this branch needs a
                // non-empty list, and an empty one throws IndexOutOfBoundsException.
                String patientId = ((ConsentForm) ((SearchConsentSuccess) viewState).consentForms.get(0))
                        .getPatientData()
                        .getUid();
                int validDays = ((SearchConsentSuccess) viewState).consentFormValidDays;

                // Passes the uid and the boxed day count as the format arguments of that string
                // resource.
                footerText.setText(fragment.getString(2132018152, patientId, new Integer(validDays)));
            }

            // The adapter gets the success list on every successful render, whether or not the
            // footer is hidden.
            fragment.adapter.setItems(((SearchConsentSuccess) viewState).consentForms);
        }

        // States that match no branch, such as Loading, None or Success, get only the visibility
        // changes made above.
        return Unit.INSTANCE;
    }
}
