/*
 * Suspension record for InvitationViewModel.resolveInvitation, holding its locals and step number
 * across a suspension. Resuming stores the result, marks label and calls back into
 * resolveInvitation with this record.
 */
package app.ui.profile;

import app.coroutines.internal.ContinuationImpl;

import coroutine.context.Continuation;

import nz.co.dravonia.app.infrastructure.models.InvitationAction;

public final class InviteActionContinuation extends ContinuationImpl {
    public InvitationViewModel outerViewModel;
    public InvitationAction action;
    public Object spilledValue;
    public Object result;
    public int label;
    public final InvitationViewModel viewModel;

    public InviteActionContinuation(InvitationViewModel viewModel, Continuation completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit keeps the step bits intact. For example, label 1 becomes 1 |
        // MIN_VALUE = -2147483647.
        this.label |= Integer.MIN_VALUE;
        return InvitationViewModel.resolveInvitation(this.viewModel, null, this);
    }
}
