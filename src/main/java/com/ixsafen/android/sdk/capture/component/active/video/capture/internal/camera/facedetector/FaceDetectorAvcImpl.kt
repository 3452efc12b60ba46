/*
 * Runs ML Kit fast face detection on bitmaps passed to process and publishes one
 * FaceDetectorResult per handled frame on a shared observable. Each bitmap goes through a subject
 * onto the computation scheduler. There switchMapSingle wraps it in a Single whose subscription
 * starts the ML Kit task, and a newer bitmap disposes the pending Single so its result is dropped.
 * Found face, no face and failure all arrive as values rather than Rx errors, so the stream keeps
 * running after a failed frame. A shared ready flag is cleared when a detection is created and set
 * again when a result is emitted or a subscriber attaches. Each bitmap is recycled once its
 * detection finishes or is skipped, so callers must not reuse it.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.internal.camera.facedetector

import android.graphics.Bitmap
import com.google.android.gms.tasks.Task
import com.google.mlkit.common.MlKitException
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.Face
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetector
import com.google.mlkit.vision.face.FaceDetectorOptions
import com.ixsafen.android.sdk.capture.internal.util.IxsafenRectF
import com.ixsafen.android.sdk.capture.internal.util.SchedulersProvider
import com.ixsafen.android.sdk.capture.utils.isMLKitModelUnavailableException
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.atomic.AtomicBoolean
import timber.log.Timber

internal class FaceDetectorAvcImpl(
    schedulersProvider: SchedulersProvider,
) : FaceDetectorAvc {
    /**
     * Built on first use, so the ML Kit client is created by the first detection, or by close if
     * no frame ran before it.
     */
    private val detector: FaceDetector by lazy {
        val detectorOptions = FaceDetectorOptions.Builder()
            .setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_FAST)
            .setLandmarkMode(FaceDetectorOptions.LANDMARK_MODE_NONE)
            .setClassificationMode(FaceDetectorOptions.CLASSIFICATION_MODE_NONE)
            .build()
        FaceDetection.getClient(detectorOptions)
    }

    /**
     * A PublishSubject keeps no backlog, so bitmaps sent before anyone subscribes are never
     * detected or recycled here.
     */
    private val imageSubject = PublishSubject.create<Bitmap>()
    /**
     * Read by isReady: false while a detection is pending, true after its result or after a new
     * subscription.
     */
    private val isReadyAtomic = AtomicBoolean(false)

    private val resultObservable: Observable<FaceDetectorResult>

    init {
        // share gives all subscribers one detection pipeline, while doOnSubscribe and doOnDispose
        // sit after share and so run for each subscriber.
        resultObservable = imageSubject
            .observeOn(schedulersProvider.computation)
            .switchMapSingle { bitmap -> detect(bitmap) }
            .share()
            .doOnDispose { clearReadyOnDispose() }
            .doOnSubscribe { setReadyOnSubscribe(it) }
    }

    private fun runDetection(bitmap: Bitmap, emitter: SingleEmitter<FaceDetectorResult>) {
        val rotationDegrees = 0
        val inputImage = InputImage.fromBitmap(bitmap, rotationDegrees)
        val inputRect = IxsafenRectF(bitmap.width, bitmap.height)

        // A newer frame may already have disposed this Single; then no task starts and the bitmap
        // is freed at once.
        if (emitter.isDisposed) {
            bitmap.recycle()
        } else {
            // The complete listener runs after either success or failure, so the bitmap is
            // recycled in both cases.
            detector.process(inputImage)
                .addOnSuccessListener { onDetectSuccess(inputRect, emitter, it) }
                .addOnFailureListener { onDetectFailure(emitter, it) }
                .addOnCompleteListener { recycleBitmapOnComplete(bitmap, it) }
        }
    }

    private fun recycleBitmapOnComplete(bitmap: Bitmap, task: Task<List<Face>>) {
        bitmap.recycle()
    }

    private fun onDetectFailure(emitter: SingleEmitter<FaceDetectorResult>, ex: Exception) {
        handleOnFailure(ex, emitter)
    }

    private fun onDetectSuccess(inputRect: IxsafenRectF, emitter: SingleEmitter<FaceDetectorResult>, faces: List<Face>) {
        handleOnSuccess(faces, inputRect, emitter)
    }

    private fun setReadyOnSubscribe(disposable: Disposable) {
        isReadyAtomic.set(true)
    }

    private fun clearReadyOnDispose() {
        isReadyAtomic.set(false)
    }

    private fun handleOnFailure(
        ex: Exception,
        emitter: SingleEmitter<FaceDetectorResult>,
    ) {
        // Exceptions that are not an MlKitException are reported with code -1.
        val errorCode = (ex as? MlKitException)?.errorCode ?: -1
        // A missing model gets its own error type, so callers can tell it apart from a one-off
        // failure.
        val errorResult = if (ex.isMLKitModelUnavailableException()) {
            val message = "Face Detection Model is not available on the device. Error code: $errorCode"
            FaceDetectorResult.Error.FaceDetectionUnavailable(message, ex)
        } else {
            val message = "${ex.message ?: ""}Error code: $errorCode"
            FaceDetectorResult.Error.Other(message, ex)
        }
        emitOnSuccess(emitter, errorResult)
        Timber.e(errorResult.message)
    }

    private fun handleOnSuccess(
        faces: List<Face>,
        inputRect: IxsafenRectF,
        emitter: SingleEmitter<FaceDetectorResult>,
    ) {
        if (faces.isNotEmpty()) {
            // Only the first face is used; headEulerAngleY is the head's left-right turn in
            // degrees.
            val detectedFace = faces.first()
            val faceRect = IxsafenRectF.toIxsafenRectF(detectedFace.boundingBox)
            val angle = detectedFace.headEulerAngleY
            val result = FaceDetectorResult.FaceDetected(
                inputRect = inputRect,
                faceRect = faceRect,
                faceAngle = angle,
            )
            emitOnSuccess(emitter, result)
        } else {
            emitOnSuccess(emitter, FaceDetectorResult.FaceNotDetected)
        }
    }

    @Synchronized
    private fun detect(bitmap: Bitmap): Single<FaceDetectorResult> {
        // The flag drops as soon as the Single is built, but the ML Kit task starts only when
        // switchMapSingle subscribes.
        isReadyAtomic.set(false)
        return Single.create { emitter: SingleEmitter<FaceDetectorResult> ->
            runDetection(bitmap, emitter)
        }
    }

    private fun emitOnSuccess(
        emitter: SingleEmitter<FaceDetectorResult>,
        result: FaceDetectorResult,
    ) {
        // Results of Singles disposed by a newer frame are dropped, so the flag stays false until
        // the current frame's result is emitted.
        if (!emitter.isDisposed) {
            emitter.onSuccess(result)
            isReadyAtomic.set(true)
        }
    }

    override fun getResultObservable(): Observable<FaceDetectorResult> = resultObservable

    override fun close() {
        detector.close()
    }

    override fun isReady() = isReadyAtomic.get()

    override fun process(bitmap: Bitmap) {
        imageSubject.onNext(bitmap)
    }

    companion object {
        /** Runs a detection on the bitmap (the form the Java Rx adapter calls). */
        @JvmStatic
        fun startDetection(faceDetector: FaceDetectorAvcImpl, bitmap: Bitmap): Single<FaceDetectorResult> =
            faceDetector.detect(bitmap)

        /** Marks the detector ready when the results are subscribed to (the form the Java Rx adapter calls). */
        @JvmStatic
        fun setReadyOnSubscribe(faceDetector: FaceDetectorAvcImpl, disposable: Disposable) =
            faceDetector.setReadyOnSubscribe(disposable)
    }
}
