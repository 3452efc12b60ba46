package app.media2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import app.effects.ViewEffect;

import app.util4.R2_2;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import nz.co.dravonia.app.ui.camera.MediaManageFragment;
import nz.co.dravonia.app.ui.camera.NewMediaPatientData;
import nz.co.dravonia.app.ui.messages.conversation.picker.ConversationPickerActivity;

/**
 * Handles one view effect from the media manage screen. Each event gets its own handler instance
 * holding that event and the fragment.
 */
public final class MediaManageEffectHandler extends ub.i_2 implements Function2 {
    public Object event;
    public final MediaManageFragment fragment;

    public MediaManageEffectHandler(MediaManageFragment fragment, sb.e_2 continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    /**
     * Returns a fresh handler bound to obj. This instance's event is left as it was.
     */
    @Override
    public final sb.e_2 g(Object obj, sb.e_2 continuation) {
        MediaManageEffectHandler handler = new MediaManageEffectHandler(this.fragment, continuation);
        handler.event = obj;
        return handler;
    }

    /**
     * Builds a handler for the effect and runs it straight away. The return value is always Unit.
     */
    @Override
    public final Object invoke(Object obj, Object continuation) {
        MediaManageEffectHandler handler = (MediaManageEffectHandler) g((ViewEffect) obj, (sb.e_2) continuation);
        Unit unit = Unit.a;
        handler.j(unit);
        return unit;
    }

    /**
     * Dispatches on the effect's runtime type. Effects matching no branch do nothing and still
     * return Unit.
     */
    @Override
    public final Object j(Object obj) {
        tb.a_2 state = tb.a_2.COROUTINE_SUSPENDED;
        R2_2.n(obj);
        ViewEffect event = (ViewEffect) this.event;
        MediaManageFragment fragment = this.fragment;
        if (event instanceof Dismiss) {
            fragment.requireActivity().finish();
        } else if (event instanceof MediaSaved) {
            Activity activity = fragment.requireActivity();
            Intent intent = new Intent();
            NewMediaPatientData patientData = ((MediaSaved) event).patientData;
            if (patientData != null) {
                intent.putExtra("extras.NewMediaPatientData", patientData);
            }
            // Result code 1001 marks a saved media. The patient data extra is present only when
            // patientData was non-null.
            activity.setResult(1001, intent);
            Activity currentActivity = fragment.getActivity();
            if (currentActivity != null) {
                currentActivity.finish();
            }
        } else if (event instanceof PickConversation) {
            // A null navigator throws here, before anything is launched or finished.
            if (fragment.navigator == null) {
                H5.j_2.x("navigator");
                throw null;
            }
            Context context = fragment.requireContext();
            H5.j_2.k(context, "requireContext(...)");
            NewMediaPatientData patientData = ((PickConversation) event).patientData;
            H5.j_2.l(patientData, "newMediaPatientData");
            ActivityResultLauncher launcher = fragment.takeMediaLauncher;
            H5.j_2.l(launcher, "resultLauncher");
            Intent intent = new Intent(context, ConversationPickerActivity.class);
            intent.putExtra("extras.NewMediaPatientData", patientData);
            // The host activity is finished right after the picker is launched, not when it
            // returns.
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
            // The list is copied into an ArrayList because putStringArrayListExtra takes that
            // type. An empty list still produces the extra.
            intent.putStringArrayListExtra("extras.medias.pending.delete", new ArrayList<>(finishWithResult.mediasToBeDeleted));
            // Result code 1002 keeps this apart from the 1001 sent for MediaSaved.
            activity.setResult(1002, intent);
            fragment.requireActivity().finish();
        } else if (event instanceof NewMediaConsent) {
            fragment.pickLauncher.launch(((NewMediaConsent) event).patientData);
        }
        return Unit.a;
    }
}
