/*
 * Holds an export service's name, code and Confirmation, compared by value.
 */
package nz.co.dravonia.app.infrastructure.models

data class ExportService(val name: String, val code: String, val confirmation: Confirmation)
