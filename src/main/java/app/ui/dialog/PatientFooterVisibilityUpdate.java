/*
 * A coroutine body that shows or hides the patient details footer of the create-conversation
 * fragment, using the flag captured at construction. create ignores the emitted value and copies
 * only the fragment and the flag into a new instance. Each run reads the fragment's binding, which
 * must already be assigned, and applies the flag once without suspending.
 */
package app.ui.dialog;

import android.widget.TextView;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import nz.co.dravonia.app.databinding.FragmentCreateConversationBinding;
import nz.co.dravonia.app.infrastructure.utils.ViewUtils2;

public final class PatientFooterVisibilityUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Fixed per instance and carried into every instance that create makes, so each emission
     * applies the same visibility.
     */
    public final boolean $visible;
    public final CreateConversationFragment this$0;

    public PatientFooterVisibilityUpdate(CreateConversationFragment createConversationFragment, boolean z, Continuation continuation) {
        super(2, continuation);
        this.this$0 = createConversationFragment;
        this.$visible = z;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        PatientFooterVisibilityUpdate patientFooterVisibilityUpdate = new PatientFooterVisibilityUpdate(this.this$0, this.$visible, continuation);
        return patientFooterVisibilityUpdate;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((PatientFooterVisibilityUpdate) create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The binding must be assigned before this runs; otherwise the call below throws
        // UninitializedPropertyAccessException naming "binding".
        FragmentCreateConversationBinding binding = this.this$0.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            // Never reached, because the preceding call always throws.
            throw null;
        }
        TextView patientDetailsFooter = binding.patientDetailsFooter;
        Intrinsics.checkNotNullExpressionValue(patientDetailsFooter, "patientDetailsFooter");
        ViewUtils2.setVisible(patientDetailsFooter, this.$visible);
        return Unit.INSTANCE;
    }
}
