/*
 * Coroutine block that reacts to events emitted for ClinicalRecordFragment. create builds a fresh
 * block for each event, and invokeSuspend handles only ExportServicesEvent. It passes that event's
 * services and the view model's mediaOptions to PatientScreens.replaceContents, then navigates to
 * the confirm-export screen. Any other event is ignored.
 */
package app.ui.export;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import lambdas.SuspendBlock;

import app.consent.state.ForgotPasswordEvent;

import navigation.NavControllerUtils;

import nz.co.dravonia.app.R;
import nz.co.dravonia.app.ui.emr.ClinicalRecordFragment;

import results.ResultChecks;

import resume.ResumeHandle;

import app.ui2.PatientScreens;

import app.coroutine.CoroutineState;

public final class ClinicalRecordEventCollector extends SuspendBlock implements Function2 {
    public Object event;
    public final ClinicalRecordFragment fragment;

    public ClinicalRecordEventCollector(ClinicalRecordFragment clinicalRecordFragment, ResumeHandle continuation) {
        // Arity 2 matches the two arguments of invoke: the event and the continuation.
        super(2, continuation);
        fragment = clinicalRecordFragment;
    }

    @Override
    public final ResumeHandle create(Object value, ResumeHandle continuation) {
        ClinicalRecordEventCollector collector = new ClinicalRecordEventCollector(fragment,
                continuation);
        // Each emitted event gets its own block, so events handled one after another do not share
        // state.
        collector.event = value;
        return collector;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        ClinicalRecordEventCollector collector = (ClinicalRecordEventCollector) create((ForgotPasswordEvent) value,
                (ResumeHandle) continuation);
        Unit unit = Unit.INSTANCE;
        // Runs the body directly and returns Unit, since the body has no suspension point.
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineState suspended = CoroutineState.COROUTINE_SUSPENDED;
        // Rethrows if the block was resumed with a failure result, before any event is handled.
        ResultChecks.throwOnFailure(result);
        ForgotPasswordEvent currentEvent = (ForgotPasswordEvent) event;
        if (currentEvent instanceof ExportServicesEvent) {
            int none = ClinicalRecordFragment.NONE;
            ClinicalRecordFragment fragment = this.fragment;
            MediaExportViewModel viewModel = (MediaExportViewModel) fragment.viewModel.getValue();
            ExportServicesEvent exportEvent = (ExportServicesEvent) currentEvent;
            // Runs before navigation, so the confirm screen opens after the view model's options
            // have been handed the new services.
            PatientScreens.replaceContents(viewModel.mediaOptions, exportEvent.exportServices);
            Bundle args = new Bundle();
            NavControllerUtils.findNavController(fragment).navigate(
                    R.id.action_clinicalRecordFragment_to_confirmMediaExportFragment, args);
        }
        return Unit.INSTANCE;
    }

}
