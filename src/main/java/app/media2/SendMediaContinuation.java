/*
 * Continuation for SecureLibraryViewModel.sendMedia, carrying saved view model, media list and
 * patient data fields along with the resume result and a state label.
 */
package app.media2;

import java.util.List;

import nz.co.dravonia.app.ui.camera.NewMediaPatientData;

public final class SendMediaContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public SecureLibraryViewModel savedViewModel;
    public List savedMedias;
    public NewMediaPatientData savedPatientData;
    public Object result;
    public int label;
    public final SecureLibraryViewModel viewModel;

    public SendMediaContinuation(SecureLibraryViewModel viewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        // On resumption it stores the result, sets the top bit of label and calls sendMedia again,
        // passing null as the first argument and itself as the continuation.
        return this.viewModel.sendMedia(null, this);
    }
}
