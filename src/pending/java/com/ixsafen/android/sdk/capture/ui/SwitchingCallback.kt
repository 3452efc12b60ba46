/*
 * Bundles many small callback behaviours into one class and picks one of them by the integer kind
 * given at construction. The fields first and second hold the two values each behaviour works on.
 * Each interface method casts them to the types its chosen behaviour expects. A kind number only
 * has meaning together with the method that is called: for example, kind 0 starts a still capture
 * in runTask but handles an NFC upload response in accept. Callers must therefore pair the kind
 * with matching first and second values, or the casts throw ClassCastException when the callback
 * runs.
 */
package com.ixsafen.android.sdk.capture.ui

import listeners.EventFlags
import listeners.IterationFinishedListener
import listeners.ListenerAction

import handlers.SwitchingHandler

import transport.DropReason

import scheduling.DroppedEventRecorder
import scheduling.EventUploader

import persistence.EventDatabase

import video.StreamUpdateCallback

import sync.GuardedSection

import player.PlaybackSnapshot
import player.PlayerListener
import player.SwitchingFunction

import analytics.AnalyticsCollector
import analytics.EventTimestamp

import eventbus.EventForwarder
import eventbus.ForwardedEvent

import coroutines.DeferredResult
import coroutines.JobBase

import support.CastHelper

import android.graphics.Bitmap
import android.util.SparseArray

import androidx.camera.core.impl.W_2
import androidx.camera.core.impl.e0_2
import androidx.camera.core.impl.x_2
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.VideoCapture

import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.r_2
import com.google.mlkit.vision.text.Text
import com.ixsafen.android.sdk.capture.component.active.video.capture.data.repository.AVCGuidanceVideoRepositoryImpl
import com.ixsafen.android.sdk.capture.component.active.video.capture.domain.model.ActiveVideoCaptureResult
import com.ixsafen.android.sdk.capture.component.active.video.capture.domain.usecase.UploadActiveVideoCaptureUseCase
import com.ixsafen.android.sdk.capture.component.active.video.capture.internal.camera.facedetector.FaceDetectorAvcImpl
import com.ixsafen.android.sdk.capture.component.active.video.capture.internal.viewmodel.AVCGuidanceVideoLocation
import com.ixsafen.android.sdk.capture.component.document.autocapture.AutoCaptureOptions
import com.ixsafen.android.sdk.capture.component.document.internal.service.CameraService
import com.ixsafen.android.sdk.capture.component.document.internal.viewmodel.OnTakePictureRequested
import com.ixsafen.android.sdk.capture.component.document.internal.viewmodel.model.DocumentCaptureRect
import com.ixsafen.android.sdk.capture.component.document.internal.viewmodel.processor.TakePictureEventProcessor
import com.ixsafen.android.sdk.capture.component.document.internal.viewmodel.processor.helper.DocumentCaptureComponentAutoCaptureHelper
import com.ixsafen.android.sdk.capture.detector.face.FaceDetectorGoogle
import com.ixsafen.android.sdk.capture.detector.mrz.MRZDetectorGoogle
import com.ixsafen.android.sdk.capture.detector.rectangle.RectangleDetectorGoogle
import com.ixsafen.android.sdk.capture.internal.analytics.inhouse.domain.NfcFlowType
import com.ixsafen.android.sdk.capture.internal.util.FileCache
import com.ixsafen.android.sdk.capture.ui.camera.DocumentDetectionFrame
import com.ixsafen.android.sdk.capture.ui.camera.FaceDetectionFrame
import com.ixsafen.android.sdk.capture.validation.DocumentCodeValidator
import com.ixsafen.api.client.data.DocumentMediaUploadResponse

import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function

import java.util.concurrent.atomic.AtomicBoolean

import kotlin.jvm.internal.Ref

import callbacks.SwitchingFutureCallback

import tasks.FailureCallback
import tasks.SuccessCallback
import tasks.TaskContinuation

import camera2.CaptureCompletionCallback
import camera2.CaptureController
import camera2.SwitchingRunnable

import futures.FutureCompleter
import futures.FutureResolver

import executors.CameraExecutors

import playback.PlaybackUpdate

import camerax.CameraRuntime

import futureutils.ChainedFuture
import futureutils.FutureUtils

/**
 * first and second are read-only and untyped; their expected types are fixed per kind by the casts
 * in each override, and several overrides ignore kind entirely.
 */
class SwitchingCallback(val kind: Int, val first: Any?, val second: Any?) :
    Consumer<Any>,
    FutureResolver,
    GuardedSection,
    ListenerAction,
    IterationFinishedListener,
    EventForwarder,
    TaskContinuation,
    Function<Any, Any>,
    FailureCallback,
    SingleOnSubscribe<Any>,
    SuccessCallback
{
    // Kinds 0, 2 and 3 return a fixed descriptive string. Any other kind returns second unchanged,
    // so for those kinds second is the caller's chosen return value rather than an argument.
    override fun runTask(completer: FutureCompleter): Any? = when (kind) {
        0 -> {
            val captureController = this.first as CaptureController
            val captureConfig = this.second as x_2
            // The completer is only handed on inside the CaptureCompletionCallback; nothing in
            // this branch resolves it directly.
            captureConfig.e(CaptureCompletionCallback(captureController, completer))
            "submitStillCapture"
        }
        2 -> {
            val cameraProvider = this.first as ProcessCameraProvider
            val cameraRuntime = this.second as CameraRuntime
            // The future chain is built from cameraProvider.c while holding cameraProvider.a as a
            // lock, so building the chain and attaching its callback happen as one locked step.
            synchronized(cameraProvider.a) {
                val chain = ChainedFuture.from(cameraProvider.c)
                val transform = SwitchingFunction(1, cameraRuntime)
                val executor = CameraExecutors.directExecutor()
                // The completer reaches SwitchingFutureCallback (kind 8), so the outcome of the
                // transformed chain decides how the completer ends; both the transform and the
                // callback run on directExecutor().
                FutureUtils.addCallback(
                    FutureUtils.transformAsync(chain, transform, executor),
                    SwitchingFutureCallback(8, cameraProvider, completer, cameraRuntime),
                    CameraExecutors.directExecutor()
                )
                "ProcessCameraProvider-initializeCameraX"
            }
        }
        3 -> {
            val e0Var = this.second as e0_2
            // Reads VideoCapture's static configuration; the value is not used.
            VideoCapture.q
            // The same hashCode is stored under the streamUpdate key and printed in the returned
            // tag. For example, a hashCode of 255 is stored as 255 and yields the tag
            // "androidx.camera.video.VideoCapture.streamUpdate[0xff]".
            val streamUpdateId: Int = completer.hashCode()
            (e0Var.b.f as W_2).a.put("androidx.camera.video.VideoCapture.streamUpdate", streamUpdateId)
            // One AtomicBoolean instance is passed to both the StreamUpdateCallback and the
            // cancellation runnable, so the flag is the state those two share.
            val atomicBoolean = AtomicBoolean(false)
            val streamUpdateCallback = StreamUpdateCallback(atomicBoolean, completer, e0Var)
            completer.addCancellationListener(
                SwitchingRunnable(3, atomicBoolean, e0Var, streamUpdateCallback),
                CameraExecutors.directExecutor()
            )
            e0Var.b.e(streamUpdateCallback)
            String.format(
                "%s[0x%x]",
                "androidx.camera.video.VideoCapture.streamUpdate",
                Integer.valueOf(completer.hashCode())
            )
        }
        else -> {
            // first must be both a DeferredResult and a JobBase, because it is cast to each in
            // turn; the completer is handed on only through the completion handler.
            val deferred = this.first as DeferredResult
            (deferred as JobBase).invokeOnCompletion(SwitchingHandler(3, completer, deferred))
            this.second
        }
    }

    // Kind 21 reports through FaceDetectorAvcImpl; every other kind reports through
    // FaceDetectorGoogle. Either way, second must be the SingleEmitter that receives the
    // exception.
    override fun handleFailure(e: Exception) {
        when (kind) {
            21 -> {
                FaceDetectorAvcImpl.emitDetectionError(this.first as FaceDetectorAvcImpl, this.second as SingleEmitter<*>, e)
            }
            else -> {
                FaceDetectorGoogle.emitFaceDetectionError(this.first as FaceDetectorGoogle, this.second as SingleEmitter<*>, e)
            }
        }
    }


    // For kind 7, currentState is read from the snapshot when invoke runs, not when the callback
    // was built, so listeners see the state current at dispatch time.
    override fun invoke(listener: Any?) {
        when (kind) {
            7 -> {
                val snapshot = this.first as PlaybackSnapshot
                val update = this.second as PlaybackUpdate
                (listener as PlayerListener).onPlaybackUpdate(snapshot.currentState, update)
            }
            else -> {
                CastHelper.checkListener(listener)
                throw NullPointerException()
            }
        }
    }


    // For kind 22 the detector is in second and the Bitmap in first, which is the reverse of the
    // order handleFailure expects for kind 21.
    override fun subscribe(emitter: SingleEmitter<Any>) {
        when (kind) {
            22 -> {
                FaceDetectorAvcImpl.detectFaces(
                    this.first as Bitmap, this.second as FaceDetectorAvcImpl, emitter
                )
            }
            else -> {
                FaceDetectorGoogle.detectFacesInFrame(
                    this.first as FaceDetectionFrame, this.second as FaceDetectorGoogle, emitter
                )
            }
        }

    }



    // The input type depends on kind. Kinds 19, 20 and 23 take a cache contents value, a capture
    // result and a take-picture result. Kinds 24 and 25 both take a Pair and differ only in
    // second. Every other kind treats the input as a List.
    override fun apply(input: Any): Any = when (kind) {
        19 -> {
            AVCGuidanceVideoRepositoryImpl.readGuidanceVideo(
                this.first as AVCGuidanceVideoRepositoryImpl, this.second as
                        AVCGuidanceVideoLocation, input as FileCache.CacheContents)
        }
        20 -> UploadActiveVideoCaptureUseCase.uploadCaptureResult(
            this.first as UploadActiveVideoCaptureUseCase, this.second as
                    Ref.ObjectRef<*>, input as ActiveVideoCaptureResult)
        23 ->
            TakePictureEventProcessor.onPictureTaken(
                this.first as TakePictureEventProcessor, this.second as
                            OnTakePictureRequested, input as CameraService.TakePictureResult

            )
        24-> {
            DocumentCaptureComponentAutoCaptureHelper.checkCaptureRect(this.first as DocumentCaptureComponentAutoCaptureHelper,this.second as DocumentCaptureRect,input as Pair<*, *>
            )

        }
        25 -> {
            DocumentCaptureComponentAutoCaptureHelper.applyAutoCaptureOptions(this.first as DocumentCaptureComponentAutoCaptureHelper,this.second as AutoCaptureOptions,input as Pair<*, *>

            )
        }
        else -> {
            RectangleDetectorGoogle.toDetectionResult(this.first as RectangleDetectorGoogle,this.second as DocumentDetectionFrame,input as List<*>
            )
        }
    }


    // Only kind 0 goes to the NFC upload handler; any other kind is treated as an initializer
    // result for IxsafenPresenter.
    override fun accept(value: Any) {
        when (kind) {
            0 -> {
                NfcDataService.onDocumentMediaUploaded(
                    this.first as NfcDataService, this.second as
                            NfcFlowType, value as DocumentMediaUploadResponse)
            }
            else -> {
                IxsafenPresenter.onInitializerResult(
                    this.first as IxsafenPresenter, this.second as
                            Function1<*, *>, value as
                            IxsafenPresenterInitializer.InitializerResult)
            }
        }
    }

    // first is cast to EventUploader before kind is examined, so every kind reaching execute must
    // supply an uploader; both branches return null.
    override fun execute(): Any? {
        val uploader = this.first as EventUploader
        return when (kind) {
            5 -> {
                val eventIds = this.second as Iterable<*>
                val eventStore = uploader.eventStore
                // An empty id collection skips the delete, so no statement is compiled or run on
                // the database.
                if (eventIds.iterator().hasNext()) {
                    val statement = "DELETE FROM events WHERE _id in " + EventDatabase.toIdList(eventIds)
                    eventStore.getDatabase().compileStatement(statement).execute()
                }
                null
            }
            else -> {
                val droppedCounts = this.second as Map<*, *>
                // Each map entry is recorded in its own runInTransaction call rather than in one
                // transaction for the whole map. Every entry uses the same DropReason, with the
                // Int count widened to Long.
                for (entry in droppedCounts.entries) {
                    val count = (entry.value as Int).toLong()
                    val reason = DropReason.INVALID_PAYLOD
                    val key = entry.key as String
                    val metricsStore = uploader.metricsStore
                    metricsStore.runInTransaction(DroppedEventRecorder(count, key, reason))
                }
                null
            }
        }
    }

    // kind is not consulted here. Any result is treated as recognized Text and passed with the
    // validator in first and the emitter in second.
    override fun onSuccess(result: Any?) {
        MRZDetectorGoogle.onTextRecognized(this.first as DocumentCodeValidator,
            this.second as SingleEmitter<*>, result as Text
        )
    }

    // While holding first's monitor, the key in second is removed from first's b. The task is then
    // returned unchanged, so the continuation passes the original task through.
    override fun then(task: Task<*>): Any? {
        val deduplicator = this.first as r_2
        val key = this.second as String
        synchronized(deduplicator) {
            deduplicator.b.remove(key)
            return task
        }
    }

    override fun append(listener: Any?, flags: EventFlags) {
        // The SparseArray is sized to the number of flags. Each flag index maps to the
        // EventTimestamp that the collector's eventTimes holds for that flag.
        val collector = this.first as AnalyticsCollector
        CastHelper.checkListener(listener)
        val eventTimes = collector.eventTimes
        val flagBits = flags.flags
        val array = SparseArray<EventTimestamp>(flagBits.size())
        for (i in 0 until flagBits.size()) {
            val flag = flags.get(i)
            val eventTime = eventTimes.get(flag) as EventTimestamp
            array.append(flag, eventTime)
        }
        throw NullPointerException()
    }

    // kind is ignored here. The event goes to first and then to second, so if first throws, second
    // never receives the event.
    override fun forwardEvent(event: ForwardedEvent) {

        val firstForwarder: EventForwarder = this.first as EventForwarder
        val secondForwarder: EventForwarder = this.second as EventForwarder
        firstForwarder.forwardEvent(event)
        secondForwarder.forwardEvent(event)
    }


}
