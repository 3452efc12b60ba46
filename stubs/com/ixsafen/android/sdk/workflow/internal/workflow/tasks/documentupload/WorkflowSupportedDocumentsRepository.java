// Stand-in for the identity SDK workflow module's WorkflowSupportedDocumentsRepository (com.ixsafen capture SDK, renamed and not available).
// Only the members the app's copy of the SDK glue calls; the workflow's supported-documents repository: only built, nothing is called on it.
package com.ixsafen.android.sdk.workflow.internal.workflow.tasks.documentupload;

public class WorkflowSupportedDocumentsRepository {

    public WorkflowSupportedDocumentsRepository() {
    }
}
