/*
 * Holds one page of generic data, with the page size and nullable URIs and flags for the
 * neighbouring pages.
 */
package nz.co.dravonia.app.infrastructure.models.request

data class UriPagedResponse<T>(
  val previousPageUri: String?,
  val nextPageUri: String?,
  val hasNext: Boolean,
  val hasPrevious: Boolean,
  val pageSize: Int,
  val data: T?
)
