/*
 * A suspend block that moves shared content from the fragment's arguments into the view model, and
 * only when the captured $arguments bundle is null. A photo under EXTRA_SHARED_PHOTO wins.
 * Otherwise the EXTRA_SHARED_CONTENT parcelable is used: a MediaModel goes to updateParticipants
 * as a one-item list, and a PatientFileDetails starts PatientFileSelectedCoroutine in the view
 * model's scope. Any other type, or no content at all, is ignored. invoke runs a fresh copy at
 * once and returns Unit.
 */
package app.conversation3;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import app.collections.LazyKt;

import app.coroutine.CoroutineState;

import app.coroutines.CoroutineScope;

import app.coroutines.internal.SuspendLambda;

import app.ui.compose2.ComposeUtils;

import app.ui.conversation.ConversationScreensKt;

import app.ui2.BuildersKt;

import app.util4.ResultKt;

import coroutine.context.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import nz.co.dravonia.app.infrastructure.models.MediaModel;
import nz.co.dravonia.app.infrastructure.models.PatientFileDetails;
import nz.co.dravonia.app.ui.messages.conversation.ConversationActivity;
import nz.co.dravonia.app.ui.messages.conversation.ConversationViewModel;

public final class ConversationArgumentsLambda extends SuspendLambda implements Function2 {
    /**
     * When non-null, the whole body is skipped and nothing is read from the fragment's arguments.
     */
    public final Bundle $arguments;
    public final ConversationFragment this$0;

    public ConversationArgumentsLambda(Bundle bundle, ConversationFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.$arguments = bundle;
        this.this$0 = fragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ConversationArgumentsLambda lambda = (ConversationArgumentsLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ConversationArgumentsLambda(this.$arguments, this.this$0, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Parcelable parcelable;
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        if (this.$arguments == null) {
            ConversationFragment fragment = this.this$0;
            Bundle arguments = fragment.getArguments();
            if (arguments != null) {
                // The untyped lookup keeps any parcelable; its type is checked further down.
                parcelable = arguments.getParcelable(ConversationActivity.EXTRA_SHARED_CONTENT);
            } else {
                parcelable = null;
            }
            Bundle arguments2 = fragment.getArguments();
            MediaModel sharedPhoto;
            if (arguments2 != null) {
                String key = ConversationActivity.EXTRA_SHARED_PHOTO;
                Parcelable photo;
                // Newer platforms use the typed lookup; older ones check the type by hand.
                if (Build.VERSION.SDK_INT > 33) {
                    photo = (Parcelable) androidx.activity.l_2.m(arguments2, key);
                } else {
                    Parcelable legacyPhoto = arguments2.getParcelable(key);
                    // A value of another type becomes null instead of failing the cast.
                    photo = (MediaModel) (!(legacyPhoto instanceof MediaModel) ? null : legacyPhoto);
                }
                sharedPhoto = (MediaModel) photo;
            } else {
                sharedPhoto = null;
            }
            // The order matters: a shared photo takes priority, so when both extras are set only
            // the photo reaches the view model.
            if (sharedPhoto != null) {
                fragment.getViewModel().updateParticipants(LazyKt.listOf(sharedPhoto));
            } else if (parcelable instanceof MediaModel) {
                fragment.getViewModel().updateParticipants(LazyKt.listOf(parcelable));
            } else if (parcelable instanceof PatientFileDetails) {
                ConversationViewModel viewModel = fragment.getViewModel();
                PatientFileDetails patientFileDetails = (PatientFileDetails) parcelable;
                ConversationScreensKt.checkParameterNotNull(patientFileDetails, "patientFileDetails");
                // Runs in the view model's scope, so the file-selection work is tied to the view
                // model rather than to this block.
                BuildersKt.launch$default(ComposeUtils.viewModelScope(viewModel), null, null, new PatientFileSelectedCoroutine(viewModel, patientFileDetails, null), 3);
            }
        }
        return Unit.INSTANCE;
    }
}
