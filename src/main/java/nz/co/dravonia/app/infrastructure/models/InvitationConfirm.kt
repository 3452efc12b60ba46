/*
 * Carries a single boolean confirmation flag as an immutable value.
 */
package nz.co.dravonia.app.infrastructure.models

data class InvitationConfirm(val isConfirmed: Boolean)
