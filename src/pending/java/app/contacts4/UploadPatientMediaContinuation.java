/*
 * Holds the suspended state of ParticipantShareViewModel.shareToTeam. On resumption it stores the
 * incoming value, sets the high bit of label to mark a resumption, and calls that method again
 * with itself as the continuation. Its fields carry the patient data and input across suspension.
 */
package app.contacts4;

import coroutine.context.Continuation;

import app.coroutines.internal.ContinuationImpl;

import nz.co.dravonia.app.ui.camera.NewMediaPatientData;

public final class UploadPatientMediaContinuation extends ContinuationImpl {
    public Object result;
    public NewMediaPatientData patientData;
    public Object input;
    public int label;
    public final ParticipantShareViewModel owner;

    public UploadPatientMediaContinuation(ParticipantShareViewModel participantShareViewModel, Continuation continuation) {
        super(continuation);
        this.owner = participantShareViewModel;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.input = value;
        this.label |= Integer.MIN_VALUE;
        return this.owner.shareToTeam(null, null, this);
    }
}
