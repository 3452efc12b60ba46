package app.repository2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import nz.co.dravonia.app.infrastructure.models.domain.PatientFileDomainMapperKt;
import nz.co.dravonia.app.infrastructure.models.response.PatientFileResponseModel;

public final class PatientFileMapper extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public Object response;

    public PatientFileMapper(int i, kotlin.coroutines.Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        PatientFileMapper patientFileMapper = new PatientFileMapper(2, continuation);
        patientFileMapper.response = obj;
        return patientFileMapper;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a PatientFileResponseModel and p2 a Continuation, or the casts throw
        // ClassCastException.
        return ((PatientFileMapper) create((PatientFileResponseModel) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineState = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown here, before any mapping runs.
        kotlin.ResultKt.throwOnFailure(obj);
        return PatientFileDomainMapperKt.toDomainModel((PatientFileResponseModel) this.response);
    }
}
