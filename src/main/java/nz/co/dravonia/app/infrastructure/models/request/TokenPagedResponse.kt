/*
 * Pairs one page of generic data with a token and a date, all nullable.
 */
package nz.co.dravonia.app.infrastructure.models.request

import java.util.Date

data class TokenPagedResponse<T>(
  val token: String?,
  val data: T?,
  val pageProcessedOn: Date?
)
