package app.patient;

import Mb.C_2;

import app.coroutine.CoroutineState;

import app.coroutines.Constraints;

import app.ui.compose2.ComposeUtils;

import app.util4.R2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutine.context.e_2;

import app.coroutines.internal.i_2;

public final class LookupPatientLaunchBlock extends i_2 implements Function2 {
    public final CylaToViewModel viewModel;

    public LookupPatientLaunchBlock(CylaToViewModel cylaToViewModel, e_2 continuation) {
        super(2, continuation);
        this.viewModel = cylaToViewModel;
    }

    @Override
    public final e_2 g(Object obj, e_2 continuation) {
        return new LookupPatientLaunchBlock(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LookupPatientLaunchBlock lookupPatientLaunchBlock = (LookupPatientLaunchBlock) g((C_2) obj, (e_2) obj2);
        Unit unit = Unit.a;
        lookupPatientLaunchBlock.j(unit);
        return unit;
    }

    @Override
    public final Object j(Object obj) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        R2_2.n(obj);
        CylaToViewModel cylaToViewModel = this.viewModel;
        cylaToViewModel.getClass();
        Constraints.currentDuration(ComposeUtils.viewModelScope(cylaToViewModel), null, null, new CylaToFeatureCheck(cylaToViewModel, null), 3);
        return Unit.a;
    }
}
