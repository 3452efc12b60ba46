/*
 * Resume frame for SendMessageInteractor.createAndSaveMessage, a ten-argument suspend call. Along
 * with the result and label it has slots typed for the interactor, several strings, a Message, a
 * MediaModel, a PatientFileDetails and a List. On resume it re-enters the method with this frame.
 */
package sync;

import java.util.List;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import nz.co.dravonia.app.infrastructure.models.MediaModel;
import nz.co.dravonia.app.infrastructure.models.PatientFileDetails;
import nz.co.dravonia.app.infrastructure.models.rpc.Message;

public final class MediaSubmitContinuation extends ContinuationImpl {
    public SendMessageInteractor L$0;
    public String L$1;
    public Object L$2;
    public Object L$3;
    public Message L$4;
    public MediaModel L$5;
    public PatientFileDetails L$6;
    public String L$7;
    public String L$8;
    public List L$9;
    public String L$10;
    public Object result;
    public int label;
    public final SendMessageInteractor this$0;

    public MediaSubmitContinuation(SendMessageInteractor sendMessageInteractor, Continuation continuation) {
        super(continuation);
        this.this$0 = sendMessageInteractor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Keeps the awaited value for createAndSaveMessage to read when it continues.
        this.result = obj;
        // The sign bit in label marks a resume and not a new call.
        this.label |= Integer.MIN_VALUE;
        Object createAndSaveMessage = this.this$0.createAndSaveMessage(null, null, null, null, null, null, null, null, null, null, this);
        // The suspension marker is returned as is so that waiting continues; any completed value
        // is wrapped in a Result for the caller.
        if (createAndSaveMessage == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return createAndSaveMessage;
        }
        return new Result(createAndSaveMessage);
    }
}
