/*
 * Continuation for SecureLibraryViewModel.saveMedia, holding the view model and saved-value fields
 * alongside the resume result and a state label.
 */
package app.media2;

import nz.co.dravonia.app.ui.camera.NewMediaPatientData;

public final class SaveMediaContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public SecureLibraryViewModel savedViewModel;
    public NewMediaPatientData savedPatientData;
    public Object result;
    public int label;
    public final SecureLibraryViewModel viewModel;

    public SaveMediaContinuation(SecureLibraryViewModel viewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label and keeps the lower bits, so a label of 1 becomes 0x80000001,
        // before re-entering saveMedia with this object.
        this.label |= 0x80000000;
        return this.viewModel.saveMedia(this);
    }
}
