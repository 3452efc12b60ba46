/*
 * One class serves as the callback for many interfaces, including the RxJava Function, Consumer
 * and BiFunction, and the kind code fixed at construction picks its behaviour in each. Each
 * interface method switches on kind. It then does one of three things: it forwards its argument to
 * a static method of a capture, Crashlytics or Firebase class, it builds a small value such as a
 * kotlin Pair, or it answers a device query from a Context. Kind numbers mean different things in
 * different methods, so the caller must pick the number that fits the interface it will call. A
 * kind that a method does not list falls to that method's default branch, which casts the input
 * and fails with ClassCastException when the type does not match.
 */
package app.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import app.crash.ReportData;
import app.events.EventData;
import app.events.EventListener;
import app.logging.LogSink;
import app.network.NetworkCallback;
import app.internal.NameResolver;
import app.storage.StorageListener;
import app.util4.ProtoWriter;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender;
import com.ixsafen.android.sdk.capture.component.active.video.capture.data.remote.model.AVCUploadResponse;
import com.ixsafen.android.sdk.capture.component.active.video.capture.data.repository.ActiveVideoCaptureRepositoryImpl;
import com.ixsafen.android.sdk.capture.component.active.video.capture.internal.camera.IxsafenCameraControllerImpl;
import com.ixsafen.android.sdk.capture.component.document.DocumentAnalysisResults;
import com.ixsafen.android.sdk.capture.component.document.internal.DocumentCaptureViewInternal;
import com.ixsafen.android.sdk.capture.component.document.internal.viewmodel.DocumentCapturePresenter;
import com.ixsafen.android.sdk.capture.component.document.internal.viewmodel.DocumentCaptureResult;
import com.ixsafen.android.sdk.capture.component.document.internal.viewmodel.DocumentCaptureState;
import com.ixsafen.android.sdk.capture.component.document.internal.viewmodel.OverlayViewLayoutIdResult;
import com.ixsafen.android.sdk.capture.component.document.internal.viewmodel.processor.DocumentOverlayImageEventProcessor;
import com.ixsafen.android.sdk.capture.component.document.internal.viewmodel.processor.OnCameraFrameViewEventProcessor;
import com.ixsafen.android.sdk.capture.detector.face.FaceOnDocumentDetectorGoogle;
import com.ixsafen.android.sdk.capture.detector.rectangle.RectangleDetectorGoogle;
import com.ixsafen.android.sdk.capture.document.supported.data.repository.RemoteSupportedDocumentsRepository;
import com.ixsafen.android.sdk.capture.internal.camera.Camera1Api;
import com.ixsafen.android.sdk.capture.internal.camera.camerax.CameraX;
import com.ixsafen.android.sdk.capture.internal.ui.countryselection.CountrySelectionPresenter;
import com.ixsafen.android.sdk.capture.internal.util.ImageResult;
import com.ixsafen.android.sdk.capture.internal.util.logging.LoggerRepository;
import com.ixsafen.android.sdk.capture.internal.util.logging.network.LoggerResponse;
import com.ixsafen.android.sdk.capture.network.IxsafenApiService;
import com.ixsafen.android.sdk.capture.ui.IxsafenPresenterInitializer;
import com.ixsafen.android.sdk.capture.ui.camera.CapturePresenter;
import com.ixsafen.android.sdk.capture.ui.camera.DocumentDetectionFrame;
import com.ixsafen.android.sdk.capture.ui.camera.OverlayMetrics;

import app.consent.compose.ComposeHelpers;
import app.functions.ActionInvoker;

import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;

public final class ApiCallbackHandler implements ActionInvoker, NameResolver, LogSink, EventListener, NetworkCallback, StorageListener, Function, Consumer, BiFunction {
    /**
     * Selects the branch in every switch below. The field is final, so one instance keeps the same
     * kind for all the interfaces it implements.
     */
    public final int kind;

    public ApiCallbackHandler(int kind) {
        this.kind = kind;
    }

    /**
     * Maps one RxJava value for each listed kind. For example, kind 15 boxes an Integer layout id
     * into OverlayViewLayoutIdResult. A kind not listed, say 3, reads the input as a Throwable and
     * passes it to the default handler.
     */
    @Override // io.reactivex.rxjava3.functions.Function
    public Object apply(Object t) {
        switch (kind) {
            case 5:
                return DataTransportCrashlyticsReportSender.a((CrashlyticsReport) t);
            case 8: {
                ReportData reportData = (ReportData) t;
                // Kind 8 serializes the report with the shared ProtoWriter into an in-memory
                // stream and returns the resulting bytes.
                ProtoWriter protoWriter = com.google.firebase.messaging.o_2.a;
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // An IOException is swallowed here, so the bytes written before the failure,
                // possibly none, are still returned.
                try {
                    protoWriter.encode(reportData, stream);
                } catch (IOException ignored) {
                }
                return stream.toByteArray();
            }
            case 10:
                return ActiveVideoCaptureRepositoryImpl.a((AVCUploadResponse) t);
            case 15:
                return new OverlayViewLayoutIdResult((Integer) t);
            case 16:
                return DocumentOverlayImageEventProcessor.c((Long) t);
            case 17:
                return OnCameraFrameViewEventProcessor.j((Pair) t);
            case 19:
                return FaceOnDocumentDetectorGoogle.b((Object[]) t);
            case 21:
                return RectangleDetectorGoogle.i((Throwable) t);
            case 22:
                return RemoteSupportedDocumentsRepository.b((Unit) t);
            case 27:
                return IxsafenApiService.c((Throwable) t);
            default:
                return IxsafenPresenterInitializer.c((Throwable) t);
        }
    }

    /**
     * Every kind ends in throw null, so once the argument has gone through
     * ComposeHelpers.throwIfNotNull the call raises a NullPointerException.
     */
    @Override // app.functions.ActionInvoker
    public void invoke(Object result) {
        int i = this.kind;
        ComposeHelpers.throwIfNotNull(result);
        switch (i) {
            case 0:
                throw null;
            default:
                throw null;
        }
    }

    /**
     * Ignores every event it receives.
     */
    @Override
    public void onEvent(EventData eventData) {
    }

    /**
     * Does not look at the task. Kind 6 yields 403 and every other kind yields -1, both boxed to
     * Integer.
     */
    @Override
    public Object then(Task task) {
        switch (kind) {
            case 6:
                Object obj = com.google.firebase.messaging.j_2.c;
                return 403;
            default:
                Object obj2 = com.google.firebase.messaging.j_2.c;
                return -1;
        }
    }

    /**
     * Routes an RxJava error or value to a static handler chosen by kind. Only kind 26 expects a
     * LoggerResponse; every other kind casts to Throwable. So kind 26 given a Throwable fails with
     * ClassCastException, and so does any other kind given a LoggerResponse.
     */
    @Override // io.reactivex.rxjava3.functions.Consumer
    public void accept(Object obj) {
        switch (kind) {
            case 11:
                Throwable throwable = (Throwable) obj;
                IxsafenCameraControllerImpl.b(throwable);
                return;
            case 12:
                Throwable it = (Throwable) obj;
                DocumentCaptureViewInternal.b(it);
                return;
            case 13:
                Throwable it2 = (Throwable) obj;
                DocumentCaptureViewInternal.a(it2);
                return;
            case 23:
                Throwable throwable2 = (Throwable) obj;
                Camera1Api.c(throwable2);
                return;
            case 24:
                Throwable it3 = (Throwable) obj;
                CameraX.c(it3);
                return;
            case 25:
                Throwable it4 = (Throwable) obj;
                CountrySelectionPresenter.e(it4);
                return;
            case 26:
                LoggerResponse it5 = (LoggerResponse) obj;
                LoggerRepository.a(it5);
                return;
            default:
                Throwable throwable3 = (Throwable) obj;
                CapturePresenter.v(throwable3);
                return;
        }
    }

    /**
     * Combines values from two RxJava streams. Kind 14 reduces a capture state with a new result
     * through DocumentCapturePresenter, and kind 18 pairs analysis results with their image. Any
     * other kind pairs overlay metrics with a detection frame.
     */
    @Override // io.reactivex.rxjava3.functions.BiFunction
    public Object apply(Object t1, Object t2) {
        switch (kind) {
            case 14:
                return DocumentCapturePresenter.a((DocumentCaptureState) t1, (DocumentCaptureResult) t2);
            case 18:
                return new Pair((DocumentAnalysisResults) t1, (ImageResult) t2);
            default:
                return new Pair((OverlayMetrics) t1, (DocumentDetectionFrame) t2);
        }
    }

    /**
     * Answers a Context-based string query chosen by kind. When the value is unavailable it
     * returns an empty string rather than null.
     */
    @Override
    public String resolveName(Context context) {
        switch (this.kind) {
            case 0:
                ApplicationInfo applicationInfo = context.getApplicationInfo();
                // ApplicationInfo.minSdkVersion exists only from API 24, so older devices and a
                // missing ApplicationInfo give "". On API 30 with minSdkVersion 21, the result is
                // "21".
                return (applicationInfo == null || Build.VERSION.SDK_INT < 24) ? "" : String.valueOf(applicationInfo.minSdkVersion);
            case 1:
                int i = Build.VERSION.SDK_INT;
                String str = "";
                // The feature checks run in a fixed order and the first feature found wins, so a
                // device that reports both the television and watch features gets "tv".
                if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                    return "tv";
                }
                if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                    return "watch";
                }
                if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                    return "auto";
                }
                // The embedded feature is only checked from API 26 on, so below that, or when the
                // feature is absent, the result is the empty string.
                if (i < 26 || !context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                    return str;
                }
                return "embedded";
            default:
                // getInstallerPackageName returns null when the installer is unknown, and that
                // case maps to "". Otherwise the name is passed through FirebaseCommonRegistrar.a.
                String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                return installerPackageName != null ? FirebaseCommonRegistrar.a(installerPackageName) : "";
        }
    }

    /**
     * Returns the registrar's own component list unchanged.
     */
    @Override
    public List getComponents(ComponentRegistrar componentRegistrar) {
        return componentRegistrar.getComponents();
    }

    /**
     * Only the final int is stored, as kind; the filter state, number and both longs are not kept.
     */
    public ApiCallbackHandler(ConnectionFilterState connectionFilterState, int number, long first, long second, int kind) {
        this.kind = kind;
    }
}
