/*
 * Wraps one page of a payload of type T with its paging counters, navigation flags and an optional
 * processed date.
 */
package nz.co.dravonia.app.infrastructure.models.request

import java.util.Date

data class PagedResponse<T>(
    val page: Int,
    val pageSize: Int,
    val total: Int,
    val totalPages: Int,
    val hasPrevious: Boolean,
    val hasNext: Boolean,
    val pageProcessedOn: Date?,
    val data: T
)
