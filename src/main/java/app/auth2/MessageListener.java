package app.auth2;

import java.util.List;

import kotlin.Result;
import kotlin.coroutines.Continuation;

import nz.co.dravonia.app.infrastructure.models.response.MediaResponseModel;
import nz.co.dravonia.app.ui.camera.NewMediaPatientData;

/**
 * The media upload interactor (MediaUploadRepository implements it; MediaUploadWorker holds it as
 * mediaLibraryInteractor).
 */
public interface MessageListener {
    /**
     * Uploads every queued media item of patientData (suspend; fromWorker is true when the upload
     * runs from the sync worker): one result per item.
     */
    Object uploadAllMedia(boolean fromWorker, NewMediaPatientData patientData, Continuation<? super List<Result<MediaResponseModel>>> continuation);
}
