package app.repository2;

import app.data.ContactEntity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import nz.co.dravonia.app.infrastructure.models.domain.ContactDomainMapperKt;

public final class ContactMappingContinuation extends ub.i_2 implements Function2 {

    public Object contactEntity;


    public ContactMappingContinuation(int i, sb.e_2 continuation) {
        super(i, continuation);
    }

    /**
     * Builds a fresh instance with arity 2 on each call and stores the argument in it, so one
     * instance never carries two contacts.
     */
    @Override
    public final sb.e_2 g(Object obj, sb.e_2 continuation) {
        ContactMappingContinuation ContactMappingContinuation = new ContactMappingContinuation(2, continuation);
        ContactMappingContinuation.contactEntity = obj;
        return ContactMappingContinuation;
    }

    @Override
    public final Object invoke(Object contactEntity, Object continuation) {
        return ((ContactMappingContinuation) g((ContactEntity) contactEntity, (sb.e_2) continuation)).j(Unit.INSTANCE);
    }

    /**
     * Casts the stored value to ContactEntity, so any other type throws ClassCastException before
     * mapping.
     */
    @Override
    public final Object j(Object obj) {
        tb.a_2 coroutineState = tb.a_2.COROUTINE_SUSPENDED;
        app.util4.R2_2.n(obj);
        return ContactDomainMapperKt.toDomainModel((ContactEntity) this.contactEntity);
    }
}
