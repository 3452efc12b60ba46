/*
 * Packs many small callbacks into one class. Each instance stores an integer kind plus two
 * captured values. The RxJava apply and accept methods and attachCompleter switch on kind, cast
 * the two values to the types that branch expects and forward them to a single static handler. The
 * secondary constructor builds the kind 9 instance, and b and run ignore kind entirely. Pairing a
 * kind with values of the wrong types fails with a ClassCastException only when the callback is
 * invoked.
 */
package com.ixsafen.android.sdk.capture.internal.usecase

import actions.ActionCallback
import android.content.Context
import android.os.SystemClock
import android.support.v4.media.b_2
import androidx.camera.core.ImageCapture
import app.network.rx.CaptureCallback
import camera.AudioState
import camera.ConnectionFilterState
import camera.PictureRequest
import com.google.android.gms.tasks.Task
import com.ixsafen.android.sdk.capture.DocumentType
import com.ixsafen.android.sdk.capture.databinding.IxsafenFragmentBulletedMessageBinding
import com.ixsafen.android.sdk.capture.detector.face.FaceDetectionResult
import com.ixsafen.android.sdk.capture.detector.rectangle.RectDetectionResult
import com.ixsafen.android.sdk.capture.internal.util.addTaskCallback
import com.ixsafen.android.sdk.capture.internal.util.logging.LoggerRepository
import com.ixsafen.android.sdk.capture.internal.validation.DocumentProcessingResults
import com.ixsafen.android.sdk.capture.network.IxsafenApiService
import com.ixsafen.android.sdk.capture.ui.camera.CapturePresenter
import com.ixsafen.android.sdk.capture.ui.camera.DocumentDetectionFrame
import com.ixsafen.android.sdk.capture.ui.camera.document.liveness.DocumentLivenessResponse
import com.ixsafen.android.sdk.capture.ui.camera.document.liveness.DocumentLivenessService
import com.ixsafen.android.sdk.capture.ui.camera.liveness.LivenessOverlayPresenter
import com.ixsafen.android.sdk.capture.ui.camera.liveness.challenges.MovementType
import com.ixsafen.android.sdk.capture.ui.welcome.WelcomeFragment
import com.ixsafen.android.sdk.capture.ui.welcome.WelcomePresenter
import com.ixsafen.android.sdk.capture.validation.OnDeviceValidationType
import com.ixsafen.android.sdk.capture.validation.PostCaptureDocumentValidationsManager
import com.ixsafen.api.client.data.DocumentCreateResponse
import concurrent.FutureCompleter
import concurrent.FutureResolver
import app.consent2.ConsentLibraryFragment
import app.either.AndroidUtils
import futures.FutureUtils
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleOnSubscribe
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import java.util.concurrent.Executor
import kotlin.jvm.internal.j_2
import kotlinx.coroutines.launch
import app.dispatch.SwitchDispatcher
import startup.ConnectionRequestsStatusRepository
import tasks.TaskCallback

/**
 * Shared callback whose behaviour is selected by [kind], working on the captured [target] and [argument].
 */
class DispatchingCallback(
   @JvmField val kind: Int,
   @JvmField val target: Any?,
   @JvmField val argument: Any?,
) : Function<Any?, Any?>,
   SingleOnSubscribe<Any?>,
   Consumer<Any?>,
   ActionCallback,
   FutureResolver {

  /**
   * target receives the validations array and argument receives the manager, which is the order
   * the kind 9 branch of apply casts them in.
   */
  constructor(
     target: PostCaptureDocumentValidationsManager,
     validations: Array<OnDeviceValidationType>,
  ) : this(
     kind = 9,
     target = validations,
     argument = target,
  )

  /**
   * Kind 0 schedules the connection work on the executor target.d, and every other kind takes the
   * picture path. Each branch returns a fixed string naming its operation.
   */
  override fun attachCompleter(completer: FutureCompleter<Unit>): Any? {
    return when (kind) {
      // SystemClock.elapsedRealtime() records a monotonic timestamp at scheduling time, which
      // wall-clock changes do not affect.
      0 -> {
        (target as ConnectionFilterState).d.execute(
           ConnectionRequestsStatusRepository(
              target,
              argument as Context,
              target.d,
              completer,
              SystemClock.elapsedRealtime(),
              1,
           ),
        )
        "CameraX initInternal"
      }

      else -> {
        (target as ImageCapture).y_3.j(
           SwitchDispatcher(2, completer),
           AndroidUtils.callbackExecutor(),
        )
        // The null check and the set run inside one synchronized block on target.m, so concurrent
        // callers invoke target.C() at most once while the value is null.
        synchronized(target.m) {
          if (target.m.get() == null) {
            target.m.set(target.C())
          }
        }
        val requestOptions = argument as PictureRequest
        val future = target.F(requestOptions)
        // Attaches CaptureCallback, built from the target and the completer, to the picture
        // future, and runs it on target.q.
        FutureUtils.addCallback(future, CaptureCallback(target, completer, 2), target.q)
        completer.addListener(AudioState(future, 0), AndroidUtils.completionExecutor())
        "takePictureInternal"
      }
    }
  }

  /**
   * Only kinds 2, 5 and 6 have their own handler. Any other kind, such as 0 or 9, falls through to
   * the welcome-state update and is cast as that branch expects.
   */
  override fun accept(t: Any?): Unit {
    return when (kind) {
      2 -> LoggerRepository.logFailure(
         target as LoggerRepository,
         argument as List<String?>,
         t as Throwable,
      )

      5 -> CapturePresenter.handleDocumentResults(
         target as CapturePresenter,
         argument as DocumentDetectionFrame,
         t as DocumentProcessingResults,
      )

      6 -> DocumentLivenessService.handleLivenessResponse(
         (target as DocumentLivenessService),
         argument as DocumentLivenessResponse,
         t as DocumentCreateResponse,
      )

      else -> WelcomeFragment.updateWelcomeState(
         target as WelcomeFragment,
         argument as IxsafenFragmentBulletedMessageBinding,
         t as WelcomePresenter.ViewState,
      )
    }
  }

  override fun apply(t: Any?): Any? {
    return when (kind) {
      // Here t may be null, and the frame is passed on to processDocument as nullable.
      0 -> DocumentProcessingUseCase.processDocument(
         target as Array<OnDeviceValidationType>,
         argument as DocumentProcessingUseCase,
         t as DocumentDetectionFrame?,
      )

      3 -> IxsafenApiService.handleUploadFailure(
         target as IxsafenApiService,
         (argument as Single<*>),
         t as Throwable,
      )

      4 -> CapturePresenter.mapRectDetection(
         target as DocumentType,
         argument as CapturePresenter,
         t as RectDetectionResult,
      )

      7 -> LivenessOverlayPresenter.handleFaceDetected(
         target as LivenessOverlayPresenter,
         argument as MovementType,
         t as FaceDetectionResult.FaceDetected,
      )

      // The kind 9 instance comes from the secondary constructor. Kinds not listed here, such as
      // 1, 2 or 5, go to combineValidationResults with target cast to the manager.
      9 -> PostCaptureDocumentValidationsManager.runValidations(
         argument as PostCaptureDocumentValidationsManager,
         target as Array<OnDeviceValidationType>,
         t as Array<Any?>,
      )

      else -> PostCaptureDocumentValidationsManager.combineValidationResults(
         target as PostCaptureDocumentValidationsManager,
         argument as Map<*, *>,
         t as Map<*, *>,
      )
    }
  }

  /**
   * Ignores kind: attaches the task callback t to the Task held in target, running it on the
   * Executor held in argument.
   */
  override fun b(t: TaskCallback<Any?>): Unit = addTaskCallback(
     target as Task<Any?>,
     argument as Executor,
     t,
  )

  /**
   * Ignores kind. launch starts a coroutine in the scope returned by j_2.t(fragment), so
   * launchConsentAction runs asynchronously and run returns at once.
   */
  override fun run() {
    val fragment = target as ConsentLibraryFragment
    val receiver = argument as b_2
    j_2.t(fragment).launch {
      ConsentLibraryFragment.launchConsentAction(fragment, receiver)
    }
  }
}
