/*
 * Turns paging, creator filter and optional search into a string map of query parameters.
 */
package nz.co.dravonia.app.infrastructure.models.request

import app.contacts.ContactScope

data class PatientFileListRequest(
    val page: Int = 0,
    val pageSize: Int = 48,
    val search: String?,
    val createdByFilter: ContactScope = ContactScope.All) {
    fun getQueryMap(): Map<String, String> {
        val map = HashMap<String, String>()
        map["Page"] = page.toString()
        map["PageSize"] = pageSize.toString()
        map["createdBy"] = createdByFilter.toString()
        // A null or empty search adds no key, so the map keeps three entries.
        if(!search.isNullOrEmpty()) map["search"] = search
        return map
    }
}
