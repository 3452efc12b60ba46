/*
 * A coroutine step that turns one PatientFile into a PatientFileItem for display. It supplies
 * defaults for a missing file name, creation date or patient uid, and returns its result directly.
 */
package app.patientfile2;

import results.ResultKt;

import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import nz.co.dravonia.app.infrastructure.models.PatientFile;
import nz.co.dravonia.app.infrastructure.utils.AppUtilsKt;

import coroutine.context.Continuation;

import app.coroutines.internal.SuspendLambda;

import app.coroutine.CoroutineState;

import app.patientfile.PatientFileItem;

public final class PatientFileSummaryCoroutine extends SuspendLambda implements Function2 {
    public Object patientFile;

    public PatientFileSummaryCoroutine(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        PatientFileSummaryCoroutine coroutine = new PatientFileSummaryCoroutine(2, completion);
        coroutine.patientFile = obj;
        return coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Each call builds a fresh instance that holds the given file and runs its body
        // immediately, so instances are not reused between files.
        return ((PatientFileSummaryCoroutine) create((PatientFile) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineState suspended = CoroutineState.COROUTINE_SUSPENDED;
        // Rethrows the failure if the previous step failed, before the file is read.
        ResultKt.throwOnFailure(result);
        PatientFile file = (PatientFile) this.patientFile;
        String id = file.getId();
        String fileName = file.getFileName();
        // A null or empty name becomes "Untitled", while a non-empty name is kept as is.
        if (fileName != null) {
            if (fileName.length() <= 0) {
                fileName = null;
            }
            if (fileName == null) {
                fileName = "Untitled";
            }
        } else {
            fileName = "Untitled";
        }
        Date createdOnUtc = file.getCreatedOnUtc();
        // A missing creation date becomes an empty string instead of a formatted date such as "05
        // Mar 2021 3:07 PM".
        String createdOn = createdOnUtc != null ? AppUtilsKt.formatDate(createdOnUtc, "dd MMM yyyy h:mm a", null) : "";
        String uid = file.getPatientData().getUid();
        // A null patient uid becomes an empty string, so the item never receives a null uid.
        String patientUid = uid != null ? uid : "";
        return new PatientFileItem(id, createdOn, fileName, patientUid);
    }
}
