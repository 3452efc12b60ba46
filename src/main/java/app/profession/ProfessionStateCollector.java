/*
 * Runs as a resumable coroutine body that first posts a loading state, then collects the user-info
 * flow until it ends. Each emitted value goes to the nested collector, which writes the profession
 * fields onto the view model and posts the outcome. The outer lambda and the inner collector share
 * only the view model's LiveData and fields; postValue lets either publish from a background
 * thread.
 */
package app.profession;

import androidx.lifecycle.MutableLiveData;

import app.repository2.SessionMarker;
import app.repository2.UserInfoRepository;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.FlowCollector;

import nz.co.dravonia.app.infrastructure.models.Profession;
import nz.co.dravonia.app.infrastructure.models.UserInfo;
import nz.co.dravonia.app.infrastructure.models.response.VerificationStatus;

/**
 * The profession screen's state collector, launched when ProfessionViewModel is built: it shows
 * ProfessionLoadingState, then follows the stored user info. Each update with a profession sets the
 * view model's profession and isVerified (the user's identity is verified) and shows
 * ProfessionSuccess; user info without a profession shows ProfessionErrorState.
 */
public final class ProfessionStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Resume point of the state machine: 0 before the first run, 1 after suspending inside
     * collect; any other value throws.
     */
    public int label;
    public final SessionMarker userInfoRepo;
    public final ProfessionViewModel viewModel;

    /**
     * Arity 2 matches Function2: a scope plus the continuation.
     */
    public ProfessionStateCollector(SessionMarker userInfoRepo, ProfessionViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.userInfoRepo = userInfoRepo;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // A fresh instance per call keeps label at 0, so each invoke starts the body from the
        // beginning.
        return new ProfessionStateCollector(userInfoRepo, viewModel, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ProfessionStateCollector) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                viewModel.stateLiveData.postValue(ProfessionLoadingState.INSTANCE);
                label = 1;
                // userInfoRepo must be a UserInfoRepository at runtime, or this cast throws. When
                // collect suspends, this object is the continuation, so resumption re-enters with
                // label 1, which only rethrows a failure.
                Object collected = ((UserInfoRepository) userInfoRepo).getAllUserInfoFlow().collect(new UserInfoStateEmitter(viewModel), this);
                if (collected == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collected;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }

    /** Maps one stored user info onto the view model's profession state. */
    static final class UserInfoStateEmitter implements FlowCollector<UserInfo> {
        private final ProfessionViewModel viewModel;

        UserInfoStateEmitter(ProfessionViewModel viewModel) {
            this.viewModel = viewModel;
        }

        @Override
        public Object emit(UserInfo userInfo, Continuation<? super Unit> continuation) {
            MutableLiveData state = viewModel.stateLiveData;
            // A null user info is handled exactly like user info without a profession.
            Profession profession = userInfo != null ? userInfo.getProfession() : null;
            if (profession == null) {
                state.postValue(ProfessionErrorState.INSTANCE);
                return Unit.INSTANCE;
            }
            viewModel.profession = profession;
            // Set before posting so ProfessionSuccess carries the same flag; a PENDING or
            // unverified status gives false.
            viewModel.isVerified = userInfo.getIdentityVerificationStatus() == VerificationStatus.VERIFIED;
            state.postValue(new ProfessionSuccess(profession, viewModel.isVerified));
            return Unit.INSTANCE;
        }
    }
}
