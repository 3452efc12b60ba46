package app.repository2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import nz.co.dravonia.app.infrastructure.models.domain.PatientFileDomainMapperKt;
import nz.co.dravonia.app.infrastructure.models.response.PatientFileResponseModel;

/**
 * Maps one PatientFileResponseModel to its domain model. The body makes no suspending call.
 */
public final class PatientFileMapper extends ub.i_2 implements Function2 {
    public Object response;

    public PatientFileMapper(int i, sb.e_2 continuation) {
        super(i, continuation);
    }

    @Override
    public final sb.e_2 g(Object obj, sb.e_2 continuation) {
        // The arity 2 matches Function2. Each call gets a fresh instance that holds its own
        // response.
        PatientFileMapper patientFileMapper = new PatientFileMapper(2, continuation);
        patientFileMapper.response = obj;
        return patientFileMapper;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((PatientFileMapper) g((PatientFileResponseModel) p1, (sb.e_2) p2)).j(Unit.a);
    }

    @Override
    public final Object j(Object obj) {
        tb.a_2 coroutineState = tb.a_2.COROUTINE_SUSPENDED;
        app.util4.R2_2.n(obj);
        return PatientFileDomainMapperKt.toDomainModel((PatientFileResponseModel) this.response);
    }
}
