/*
 * Suspend lambda that turns a list of ConversationResponseModel into a list of conversation
 * entities for one user. Each model becomes a domain model and then an entity, and both steps
 * receive the same userId. invoke makes a fresh instance holding the list and runs its body at
 * once. The output keeps the input order, and an empty input yields an empty list.
 */
package app.repository2;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.collections.CollectionUtils;
import app.coroutine.CoroutineState;
import app.coroutines.internal.SuspendLambda;
import app.util4.ResultKt;
import coroutine.context.Continuation;
import nz.co.dravonia.app.infrastructure.models.domain.ConversationDomainMapperKt;
import nz.co.dravonia.app.infrastructure.models.response.ConversationResponseModel;

public final class ConversationMapperFunction extends SuspendLambda implements Function2 {
    /**
     * Fixed when the lambda is built; create copies it into every new instance.
     */
    public final String userId;
    public Object models;

    public ConversationMapperFunction(String str, Continuation continuation) {
        super(2, continuation);
        this.userId = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ConversationMapperFunction conversationMapperFunction = new ConversationMapperFunction(this.userId, continuation);
        // The list is stored only here; invokeSuspend reads it back with a cast.
        conversationMapperFunction.models = obj;
        return conversationMapperFunction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The body never suspends, so this returns the mapped ArrayList directly.
        return ((ConversationMapperFunction) create((List) obj, (Continuation) obj2)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        List list = (List) this.models;
        // Presizes the output from the input list so adding the mapped items rarely needs to grow
        // the array.
        ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(list, 10));
        // Each element must be a ConversationResponseModel, or the loop throws ClassCastException.
        for (ConversationResponseModel conversationEntity : (Iterable<ConversationResponseModel>) list) {
            arrayList.add(ConversationDomainMapperKt.toConversationEntity(ConversationDomainMapperKt.toDomainModel(conversationEntity, this.userId), this.userId));
        }
        return arrayList;
    }
}
