/*
 * Carries a do-not-disturb interval as a plain integer value.
 */
package nz.co.dravonia.app.infrastructure.models.request

data class DoNotDisturbRequest(
    val doNotDisturbInterval: Int,
)
