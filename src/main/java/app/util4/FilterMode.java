package app.util4;

/**
 * How the contact directory is filtered, which also picks the line shown under each contact:
 * by profession (app.ui.adapters.ProfessionMode), by workspace (WorkspaceMode) or by department
 * (DepartmentMode), the last two for one workspace id.
 */
public abstract class FilterMode {
}
