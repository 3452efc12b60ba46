/*
 * Empty interface; HiltMediaExportFragmentBase casts the generated component to it before reading
 * it as AppScope.
 */
package app.ui.export;

public interface MediaExportFragmentEntryPoint {
}
