/*
 * Reacts to view effects sent to the media-manage screen, using one coroutine instance per effect.
 * create copies the effect into a new handler, and invoke runs that handler's invokeSuspend
 * directly and returns Unit, so each effect is handled to completion without suspending.
 * invokeSuspend checks the effect's type and either finishes the activity, sets a result and
 * finishes, or launches another screen through one of the fragment's result launchers. Effects of
 * any other type, such as MediaDeleted, pass through with no action.
 */
package app.media2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import app.effects.ViewEffect;

import app.ui.conversation.ConversationScreensKt;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import nz.co.dravonia.app.ui.camera.MediaManageFragment;
import nz.co.dravonia.app.ui.camera.NewMediaPatientData;
import nz.co.dravonia.app.ui.messages.conversation.picker.ConversationPickerActivity;

public final class MediaManageEffectHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object event;
    public final MediaManageFragment fragment;

    public MediaManageEffectHandler(MediaManageFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MediaManageEffectHandler handler = new MediaManageEffectHandler(this.fragment, continuation);
        handler.event = obj;
        return handler;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        MediaManageEffectHandler handler = (MediaManageEffectHandler) create((ViewEffect) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        handler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ViewEffect event = (ViewEffect) this.event;
        MediaManageFragment fragment = this.fragment;
        if (event instanceof Dismiss) {
            // requireActivity throws when the fragment is detached, unlike the null-tolerant
            // getActivity calls used in other branches.
            fragment.requireActivity().finish();
        } else if (event instanceof MediaSaved) {
            Activity activity = fragment.requireActivity();
            Intent intent = new Intent();
            NewMediaPatientData patientData = ((MediaSaved) event).patientData;
            if (patientData != null) {
                // The extra is added only when patient data is present, but the result code is set
                // either way.
                intent.putExtra("extras.NewMediaPatientData", patientData);
            }
            // 1001 is set for MediaSaved and 1002 for FinishWithResult, which lets the caller tell
            // the two outcomes apart.
            activity.setResult(1001, intent);
            Activity currentActivity = fragment.getActivity();
            if (currentActivity != null) {
                currentActivity.finish();
            }
        } else if (event instanceof PickConversation) {
            // appServices must be set before a conversation can be picked; when it is null the
            // helper throws, and no intent is built.
            if (fragment.appServices == null) {
                ConversationScreensKt.throwUninitializedPropertyAccessException("navigator");
                throw null;
            }
            Context context = fragment.requireContext();
            ConversationScreensKt.checkNotNullExpressionValue(context, "requireContext(...)");
            NewMediaPatientData patientData = ((PickConversation) event).patientData;
            ConversationScreensKt.checkNotNullParameter(patientData, "newMediaPatientData");
            ActivityResultLauncher launcher = fragment.takeMediaLauncher;
            ConversationScreensKt.checkNotNullParameter(launcher, "resultLauncher");
            Intent intent = new Intent(context, ConversationPickerActivity.class);
            intent.putExtra("extras.NewMediaPatientData", patientData);
            // The picker is launched and this activity is then finished at once; no picker result
            // is awaited here.
            launcher.launch(intent);
            Activity activity = fragment.getActivity();
            if (activity != null) {
                activity.finish();
            }
        } else if (event instanceof FinishWithResult) {
            Activity activity = fragment.requireActivity();
            Intent intent = new Intent();
            FinishWithResult finishWithResult = (FinishWithResult) event;
            NewMediaPatientData patientData = finishWithResult.patientData;
            if (patientData != null) {
                intent.putExtra("extras.NewMediaPatientData", patientData);
            }
            // Intent string-list extras must be an ArrayList, so the paths pending deletion are
            // copied into one.
            intent.putStringArrayListExtra("extras.medias.pending.delete", new ArrayList<>(finishWithResult.mediasToBeDeleted));
            activity.setResult(1002, intent);
            fragment.requireActivity().finish();
        } else if (event instanceof NewMediaConsent) {
            // Passes the patient data to pickLauncher as its input; unlike the other branches,
            // this one leaves the activity open.
            fragment.pickLauncher.launch(((NewMediaConsent) event).patientData);
        }
        return Unit.INSTANCE;
    }
}
