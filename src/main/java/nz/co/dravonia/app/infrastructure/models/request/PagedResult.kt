/*
 * Pairs a success flag and an optional first-page time with a list of items.
 */
package nz.co.dravonia.app.infrastructure.models.request

import java.util.Date

data class PagedResult<T>(
    val success: Boolean,
    val firstPageTime: Date?,
    val data: List<T>
)
