/*
 * Routes callbacks from many callback interfaces into one class, where the constructor's kind
 * picks the behaviour and target carries the object that behaviour works on. Each overridden
 * method first switches on kind, casts target to the type that branch expects, and then either
 * does the work inline or hands off to a static helper on that type. A dispatcher's kind and
 * target must match. A mismatched pair fails with ClassCastException at the first cast, and an
 * unlisted kind falls into the else branch of whichever method is called. Several branches lock on
 * the target's lock object, so they share state with other code that locks on it.
 */
package app.dispatch

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.BaseBundle
import android.os.Bundle
import android.view.Display
import android.view.View

import androidx.appcompat.widget.w1_2
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageProxy
import androidx.camera.core.impl.O_2
import androidx.camera.core.impl.P_2
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.fragment.app.b0_2

import com.google.android.exoplayer2.mediacodec.MediaCodecUtil.DecoderQueryException
import com.google.android.gms.tasks.Task
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.crashlytics.CrashlyticsRegistrar
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.crashlytics.internal.common.Utils
import com.google.mlkit.vision.text.TextRecognizer
import com.ixsafen.android.sdk.capture.component.active.video.capture.data.repository.ActiveVideoCaptureRepositoryImpl
import com.ixsafen.android.sdk.capture.component.active.video.capture.domain.usecase.UploadActiveVideoCaptureUseCase
import com.ixsafen.android.sdk.capture.component.active.video.capture.internal.camera.IxsafenCameraControllerImpl
import com.ixsafen.android.sdk.capture.component.active.video.capture.internal.camera.facedetector.FaceDetectorAvcImpl
import com.ixsafen.android.sdk.capture.component.active.video.capture.internal.view.AutoFitPreviewView
import com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.host.AVCHostFragment
import com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.host.AVCHostViewModel
import com.ixsafen.android.sdk.capture.component.document.DocumentAnalysisResults
import com.ixsafen.android.sdk.capture.component.document.internal.DocumentCaptureViewInternal
import com.ixsafen.android.sdk.capture.component.document.internal.viewmodel.DocumentCapturePresenter
import com.ixsafen.android.sdk.capture.component.document.internal.viewmodel.DocumentCaptureState
import com.ixsafen.android.sdk.capture.component.document.internal.viewmodel.OnTakePictureRequested
import com.ixsafen.android.sdk.capture.component.document.internal.viewmodel.ViewEvent
import com.ixsafen.android.sdk.capture.component.document.internal.viewmodel.model.DocumentCaptureRect
import com.ixsafen.android.sdk.capture.component.document.internal.viewmodel.processor.DocumentOverlayImageEventProcessor
import com.ixsafen.android.sdk.capture.component.document.internal.viewmodel.processor.OnCameraFrameViewEventProcessor
import com.ixsafen.android.sdk.capture.component.document.internal.viewmodel.processor.TakePictureEventProcessor
import com.ixsafen.android.sdk.capture.component.document.internal.viewmodel.processor.helper.DocumentCaptureComponentAutoCaptureHelper
import com.ixsafen.android.sdk.capture.core.IxsafenFragment
import com.ixsafen.android.sdk.capture.core.features.document.DocumentCaptureFragment
import com.ixsafen.android.sdk.capture.detector.face.FaceDetectorGoogle
import com.ixsafen.android.sdk.capture.detector.mrz.MRZDetectorGoogle
import com.ixsafen.android.sdk.capture.detector.rectangle.RectangleDetectorGoogle
import com.ixsafen.android.sdk.capture.internal.nfc.NfcInteractorImpl
import com.ixsafen.android.sdk.capture.ui.camera.CapturePresenter
import com.ixsafen.android.sdk.capture.ui.camera.FaceDetectionFrame
import com.ixsafen.android.sdk.capture.ui.camera.capture.VideoCaptureConfig
import com.ixsafen.android.sdk.capture.ui.camera.capture.ui.CaptureFlowPresenter
import com.ixsafen.android.sdk.capture.utils.AccessibilityExtensionsKt

import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.disposables.SerialDisposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate

import java.io.IOException
import java.util.Queue
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.ScheduledFuture

import kotlin.Pair
import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.jvm.internal.Ref.ObjectRef

import accessibility.ViewCommand
import cameracore.CameraSetup
import cameracore.ImageForwarder
import cameracore.MetadataReader
import cameracore.PipelineTask
import cameracore.ProcessorPipeline
import camerainternal.CaptureResultTask
import camerainternal.ImageQueueHolder
import camerainternal.ResultWaiter
import checks.ResultChecker
import codec.BufferedDecoder
import codec.DecoderOutput
import components.InstanceFactory
import components.QualifiedType
import concurrent.FutureCompleter
import decoder.BufferOwner
import decoder.OutputBuffer
import deferred.DeferredProvider
import deferred.ProviderHandler
import events.ErrorListener
import extractor.StreamInfo
import extractor.TimestampConverter
import firebase.AppHandle
import futures.FutureFunction
import futures.FutureUtils
import heartbeat.HeartbeatListener
import heartbeat.HeartbeatReporter
import logging.LogUtil
import mediacodec.CodecInfo
import mediacodec.CodecScorer
import mediacodec.CodecSelection
import sessions.SessionEvent
import sessions.SessionEvents
import strings.CharsetConstants
import subtitle.OutputPool
import subtitle.PooledOutput
import tasks.CompletionListener
import tasks.TaskContinuation
import transport.PayloadTransformer
import useragent.AgentPublisher
import util.Callback
import util.EventAction
import util.EventFlags
import util.EventsFinishedAction
import util.Values
import video.FrameTiming

/**
 * A dispatcher that dispatches based on a switch value.
 */
class SwitchDispatcher(val kind: Int, val target: Any?) : EventAction, ViewCommand, EventsFinishedAction,
    Callback, TimestampConverter, CodecScorer, BufferOwner, ProviderHandler, CompletionListener, PayloadTransformer,
    Function<Any, Any>, Consumer<Any>, b0_2, InstanceFactory, TaskContinuation, Predicate<Any>,
    FutureFunction<Any?, Any?>, O_2 {

    /**
     * Pulls images from the reader while holding the metadata reader's lock. Nothing is read once
     * that reader is closed. The loop ends when a fetch yields null or when count reaches
     * reader.h().
     */
    private fun camera(reader: P_2) {
        val metadataReader = target as MetadataReader
        synchronized(metadataReader.lock) {
            if (!metadataReader.closed) {
                var count = 0
                var proxy: ImageProxy?
                do {
                    // A fetch that throws IllegalStateException is logged and turned into null,
                    // which ends the drain instead of propagating the error.
                    proxy = try {
                        reader.i()
                    } catch (ex: IllegalStateException) {
                        LogUtil.log("MetadataImageReader")
                        null
                    }
                    // In a do-while loop, continue jumps to the condition, and because proxy is
                    // null there the loop exits.
                    if (proxy == null) continue
                    count += 1
                    // The image is stored under the key from proxy.j0().d(). matchPending then
                    // runs once after each stored image, not once per batch.
                    metadataReader.pendingImages.put(proxy.j0().d(), proxy)
                    metadataReader.matchPending()
                } while (proxy != null && count < reader.h())
            }
        }
    }

    /**
     * Handles a reader callback. Kinds 0 to 3 each have their own branch, and every other kind
     * forwards the reader to an ImageForwarder under its lock.
     */
    override fun a(reader: P_2) {
        when (kind) {
            0 -> {
                val holder = target as ImageQueueHolder
                // For kind 0, a null result from reader.b() is dropped and nothing is queued.
                val proxy = reader.b()
                if (proxy != null) {
                    (holder.imageQueue as Queue<ImageProxy>).add(proxy)
                }
            }
            1 -> {
                val pipeline = target as ProcessorPipeline
                val closeable = reader.i()
                try {
                    // For kind 1, the image is handed to the pipeline's executor. If the executor
                    // rejects the task, the image is closed here, because no task will ever own
                    // it.
                    pipeline.executor.execute(PipelineTask(1, pipeline, closeable))
                } catch (ex: RejectedExecutionException) {
                    LogUtil.log("CaptureProcessorPipeline")
                    closeable.close()
                }
            }
            2 -> {
                val completer = target as FutureCompleter
                ImageCapture.G
                try {
                    val image = reader.b()
                    if (image != null) {
                        // For kind 2, when complete returns false the completer has not taken the
                        // image, so it is closed here to avoid leaving it open.
                        if (!completer.complete(image)) {
                            image.close()
                        }
                    } else {
                        // A null image and an IllegalStateException thrown while acquiring one
                        // both become failures. Each call therefore ends in exactly one complete
                        // or fail on the completer, never neither.
                        completer.fail(IllegalStateException("Unable to acquire image"))
                    }
                } catch (ex: IllegalStateException) {
                    completer.fail(ex)
                }
            }
            3 -> camera(reader)
            else -> {
                val forwarder = target as ImageForwarder
                synchronized(forwarder.lock) {
                    forwarder.onImages(reader)
                }
            }
        }
    }

    /**
     * Kind 1 reverses the usual roles: the stored exception is the payload and the accepted value
     * is the listener. Kinds 19 to 21 delegate, and any other kind treats target as a
     * SerialDisposable.
     */
    override fun accept(t: Any) {
        when (kind) {
            1 -> {
                val exception = target as Exception
                (t as ErrorListener).onError(exception)
            }
            19 -> IxsafenCameraControllerImpl.a(target as IxsafenCameraControllerImpl, t as Bitmap)
            20 -> AVCHostFragment.Y(target as AVCHostFragment, t as AVCHostViewModel.ViewEvent)
            21 -> DocumentCaptureViewInternal.c(target as DocumentCaptureViewInternal, t as DocumentCaptureState)
            else -> DocumentCapturePresenter.b(target as SerialDisposable, t as Disposable)
        }
    }

    /**
     * For kind 0, true registers a ResultWaiter, built from the task's waitTimeout and a
     * ResultChecker, and returns that waiter's future. Anything false returns an already-completed
     * null future. Every other kind ignores the input and returns the setup's existing future.
     */
    override fun apply(input: Any?): ListenableFuture<Any?> {
        when (kind) {
            0 -> {
                val task = target as CaptureResultTask
                val enabled = input as Boolean
                val future: ListenableFuture<Any?>
                if (enabled) {
                    val timeout = task.waitTimeout
                    val checker = ResultChecker(2, task)
                    val waiter = ResultWaiter(timeout, checker)
                    task.resultListeners.register(waiter)
                    future = waiter.future
                } else {
                    future = FutureUtils.immediate(null)
                }
                return future
            }
            else -> {
                val setup = target as CameraSetup
                ProcessCameraProvider.f
                return setup.setupFuture
            }
        }
    }

    /**
     * Kind 0 delegates to the registrar. Other kinds build a HeartbeatReporter from container
     * lookups, and the executor is resolved through the qualified type held in target, not by
     * class.
     */
    override fun create(container: w1_2): Any? = when (kind) {
        0 -> CrashlyticsRegistrar.a(target as CrashlyticsRegistrar, container)
        else -> {
            val qualified = target as QualifiedType
            HeartbeatReporter(
                container.a(Context::class.java) as Context,
                (container.a(AppHandle::class.java) as AppHandle).persistenceKey(),
                container.p(HeartbeatListener::class.java),
                container.b(AgentPublisher::class.java),
                container.d(qualified) as Executor
            )
        }
    }

    /**
     * Wraps the finished flags in a PlayerEvents object so the listener receives them in one call.
     */
    override fun onEventsFinished(listener: Any?, flags: EventFlags) {
        (listener as PlayerEventListener).onEvents(PlayerEvents(flags))
    }

    /**
     * Returns 1 if the codec supports the format and 0 if it does not. If the capability query
     * throws DecoderQueryException, the score stays at -1, which ranks that codec below one that
     * simply reports no support.
     */
    override fun score(codec: Any?): Int {
        val format = target as TrackFormat
        val info = codec as CodecInfo
        CodecSelection.codecPattern
        var score = -1
        try {
            score = if (info.supports(format)) 1 else 0
        } catch (ex: DecoderQueryException) {
            // a failed capability query keeps the score at -1
        }
        return score
    }

    /**
     * Here kind is not a selector: it is passed straight to w as its argument. The method returns
     * true for every view.
     */
    override fun perform(view: View): Boolean {
        (target as SideSheetBehavior<*>).w(kind)
        return true
    }

    /**
     * Only kinds 3 and 4 pass the completed task on. Kinds 0 to 2 ignore it, and kind 2 cancels
     * the scheduled future with mayInterruptIfRunning false, so a run already in progress
     * finishes.
     */
    override fun onComplete(task: Task<*>) {
        when (kind) {
            0 -> com.google.firebase.messaging.B_2.b(target as Intent)
            1 -> {
                val pending = target as com.google.firebase.messaging.D_2
                com.google.firebase.messaging.C_2.e
                pending.b.d(null)
            }
            2 -> (target as ScheduledFuture<*>).cancel(false)
            3 -> FaceDetectorAvcImpl.a(target as Bitmap, task)
            else -> MRZDetectorGoogle.c(target as TextRecognizer, task)
        }
    }

    /**
     * Kind 10 goes to the native-component proxy, and any other kind goes to the remote-config
     * proxy with the listener as target.
     */
    override fun handle(provider: DeferredProvider) {
        when (kind) {
            10 -> CrashlyticsNativeComponentDeferredProxy.b(target as CrashlyticsNativeComponentDeferredProxy, provider)
            else -> RemoteConfigDeferredProxy.a(target as CrashlyticsRemoteConfigListener, provider)
        }
    }

    /**
     * The callback receives bundle first, but both helpers take requestKey before bundle, so the
     * arguments are swapped when passed on.
     */
    override fun h(bundle: Bundle, requestKey: String) {
        when (kind) {
            27 -> IxsafenFragment.Y(target as IxsafenFragment, requestKey, bundle)
            else -> DocumentCaptureFragment.Y(target as DocumentCaptureFragment, requestKey, bundle)
        }
    }

    /**
     * At a 60 Hz refresh rate, 1E09 / 60 is about 16,666,666.67, which toLong truncates to
     * 16,666,666 ns. The offset is then 16,666,666 × 80 / 100 = 13,333,332 ns.
     */
    override fun onDisplayChanged(display: Display?) {
        val timing = target as FrameTiming
        if (display != null) {
            timing.refreshIntervalNs = (1E09 / display.refreshRate).toLong()
            // The offset is computed from the already-truncated interval. Multiplying by 80 before
            // dividing by 100 keeps integer division from losing more than the final step.
            timing.releaseOffsetNs = timing.refreshIntervalNs * 80L / 100L
        } else {
            // both durations become unset
            timing.refreshIntervalNs = -9223372036854775807L
            timing.releaseOffsetNs = -9223372036854775807L
        }
    }

    /**
     * As in perform, kind is data here: it is passed to the listener as the second argument.
     */
    override fun invoke(listener: Any?) {
        val update = target as PlayerUpdate
        (listener as PlayerEventListener).onUpdate(update, kind)
    }

    /**
     * Converts microseconds to a sample index and clamps the result to the valid range. At 44,100
     * Hz, 2,000,000 µs gives 2,000,000 × 44,100 / 1,000,000 = 88,200. That value is then limited
     * to at most totalSamples − 1, and a negative time gives 0.
     */
    override fun scaleTimestamp(timeUs: Long): Long {
        val info = target as StreamInfo
        return Values.constrain(timeUs * info.sampleRate / 1000000L, 0L, info.totalSamples - 1L)
    }

    /**
     * Returns an output buffer to its owner after clearing its flags and payload, so a reused
     * buffer carries nothing from its last use.
     */
    override fun releaseBuffer(buffer: OutputBuffer) {
        when (kind) {
            5 -> {
                val decoder = target as BufferedDecoder
                val output = buffer as DecoderOutput
                synchronized(decoder.lock) {
                    output.flags = 0
                    output.payload = null
                    // The post-increment stores the buffer at the old count. With 2 free outputs,
                    // the buffer goes into slot 2 and the count becomes 3.
                    val index = decoder.availableOutputCount++
                    decoder.availableOutputs[index] = output
                    // Wakes one thread waiting on the decoder lock, and only when queued inputs
                    // exist for it to pair with the freed output.
                    if (!decoder.queuedInputs.isEmpty() && decoder.availableOutputCount > 0) {
                        (decoder.lock as java.lang.Object).notify()
                    }
                }
            }
            else -> {
                // The pool path clears the same two fields and appends to the pool's list, without
                // taking a lock in this method.
                val pool = target as OutputPool
                val output = buffer as PooledOutput
                output.flags = 0
                output.payload = null
                pool.availableOutputs.add(output)
            }
        }
    }

    /**
     * Each kind from 0 to 5 delegates to a different helper with its own target and value types.
     * Any other kind evaluates through a BooleanRef target.
     */
    override fun test(t: Any): Boolean = when (kind) {
        0 -> DocumentCaptureComponentAutoCaptureHelper.j(target as DocumentCaptureComponentAutoCaptureHelper, t as DocumentAnalysisResults)
        1 -> FaceDetectorGoogle.c(target as FaceDetectorGoogle, t as FaceDetectionFrame)
        2 -> RectangleDetectorGoogle.b(target as RectangleDetectorGoogle, t as Pair<*, *>)
        3 -> NfcInteractorImpl.e(target as ObservableEmitter<*>, t as Throwable)
        4 -> CapturePresenter.p(target as CapturePresenter, t as Long)
        5 -> CaptureFlowPresenter.g(target as VideoCaptureConfig, t as Long)
        else -> AccessibilityExtensionsKt.d(target as BooleanRef, t as Long)
    }

    /**
     * Kinds 12 and 13 delegate. Every other kind reads the task's result as a registration
     * response bundle and returns a string or throws IOException.
     */
    override fun then(task: Task<*>): Any? {
        when (kind) {
            12 -> return SessionReportingCoordinator.b(target as SessionReportingCoordinator, task)
            13 -> return Utils.b(target as CountDownLatch, task)
            else -> {
                // A missing result bundle is reported as SERVICE_NOT_AVAILABLE.
                val bundle: BaseBundle? = task.m() as Bundle?
                if (bundle == null) {
                    throw IOException("SERVICE_NOT_AVAILABLE")
                }
                // The keys are checked in order: registration_id, then unregistered, then error.
                // The first non-null string among the first two is returned.
                var string = bundle.getString("registration_id")
                if (string == null) {
                    string = bundle.getString("unregistered")
                    if (string == null) {
                        val error = bundle.getString("error")
                        // An error of RST becomes INSTANCE_ID_RESET, and any other error text
                        // becomes the exception message as it stands. A bundle with none of the
                        // three keys ends in SERVICE_NOT_AVAILABLE.
                        if ("RST" == error) {
                            throw IOException("INSTANCE_ID_RESET")
                        }
                        if (error != null) {
                            throw IOException(error)
                        }
                        bundle.toString()
                        Throwable()
                        throw IOException("SERVICE_NOT_AVAILABLE")
                    }
                }
                return string
            }
        }
    }

    /**
     * Kind 15 never reads target. It encodes the session event with the shared encoder and returns
     * the bytes in CharsetConstants.ENCODING. Kinds 16 to 18 and 23 to 26 delegate, and any other
     * kind goes to the face detector helper.
     */
    override fun apply(t: Any): Any = when (kind) {
        15 -> {
            val event = t as SessionEvent
            val encoded = SessionEvents.SESSION_EVENT_ENCODER.encode(event)
            val bytes = encoded.toByteArray(CharsetConstants.ENCODING)
            bytes
        }
        16 -> ActiveVideoCaptureRepositoryImpl.d(target as ActiveVideoCaptureRepositoryImpl, t as Throwable)
        17 -> UploadActiveVideoCaptureUseCase.b(target as ObjectRef<*>, t as Throwable)
        // Kind 18 passes the preview view as target and the accepted Long as the second argument
        // of the camera controller's static helper.
        18 -> IxsafenCameraControllerImpl.c(target as AutoFitPreviewView, t as Long)
        23 -> DocumentOverlayImageEventProcessor.b(target as DocumentOverlayImageEventProcessor, t as ViewEvent.OnCreate)
        24 -> OnCameraFrameViewEventProcessor.m(target as DocumentCaptureRect, t as DocumentAnalysisResults)
        25 -> TakePictureEventProcessor.c(target as TakePictureEventProcessor, t as OnTakePictureRequested)
        // Kind 26 and test's kind 0 both take the auto-capture helper and DocumentAnalysisResults,
        // but they call different helpers, e and j, so the kind chooses which one runs.
        26 -> DocumentCaptureComponentAutoCaptureHelper.e(target as DocumentCaptureComponentAutoCaptureHelper, t as DocumentAnalysisResults)
        else -> FaceDetectorGoogle.b(target as FaceDetectorGoogle, t as FaceDetectionFrame)
    }
}
