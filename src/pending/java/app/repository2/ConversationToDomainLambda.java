package app.repository2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.data.ConversationEntity;
import nz.co.dravonia.app.infrastructure.models.domain.ConversationDomainMapperKt;

/**
 * Suspend lambda that maps a {@link ConversationEntity} to its domain model.
 */
public final class ConversationToDomainLambda extends ub.i_2 implements Function2 {
    public Object value;

    public ConversationToDomainLambda(int arity, sb.e_2 continuation) {
        super(arity, continuation);
    }

    @Override
    public final sb.e_2 g(Object value, sb.e_2 completion) {
        // A new instance per call keeps each entity in its own object, so concurrent calls don't
        // overwrite one another's value.
        ConversationToDomainLambda created = new ConversationToDomainLambda(2, completion);
        created.value = value;
        return created;
    }

    @Override
    public final Object invoke(Object entity, Object completion) {
        // A non-ConversationEntity argument fails here with ClassCastException.
        return ((ConversationToDomainLambda) g((ConversationEntity) entity,
                (sb.e_2) completion)).j(Unit.INSTANCE);
    }

    @Override
    public final Object j(Object result) {
        tb.a_2 suspended = tb.a_2.COROUTINE_SUSPENDED;
        app.util4.R2_2.n(result);
        return ConversationDomainMapperKt
                .toDomainModel((ConversationEntity) value);
    }
}
