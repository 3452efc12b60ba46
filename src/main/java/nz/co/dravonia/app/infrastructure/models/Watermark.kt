/*
 * Plain holder of doctor, date and patient strings, with no logic of its own.
 */
package nz.co.dravonia.app.infrastructure.models

data class Watermark(
    val doctor: String,
    val date: String,
    val patient: String
)
