/*
 * Holds the hint message shown for password rules.
 */
package nz.co.dravonia.app.infrastructure.models

data class PasswordSettings(
    val hintMessage: String
)
