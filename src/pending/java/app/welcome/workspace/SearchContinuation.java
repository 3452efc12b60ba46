/*
 * Continuation frame for loadDepartments, holding the view model, the label and the result passed
 * on resume.
 */
package app.welcome.workspace;

public final class SearchContinuation extends ub.c_2 {
    public Object result;
    public int label;
    public final WorkspaceDetailsViewModel2 viewModel;

    public SearchContinuation(WorkspaceDetailsViewModel2 workspaceDetailsViewModel2, sb.e_2 continuation) {
        super(continuation);
        this.viewModel = workspaceDetailsViewModel2;
    }

    @Override
    public final Object j(Object result) {
        this.result = result;
        // The sign bit marks a resume, so loadDepartments continues from the stored label instead
        // of starting over.
        this.label |= Integer.MIN_VALUE;
        return WorkspaceDetailsViewModel2.loadDepartments(this.viewModel, null, this);
    }
}
