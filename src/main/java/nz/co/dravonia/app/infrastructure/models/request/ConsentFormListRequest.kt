/*
 * Query parameters for fetching a page of consent forms, with an optional uid and company filter.
 */
package nz.co.dravonia.app.infrastructure.models.request

data class ConsentFormListRequest(
    val page: Int = 0,
    val pageSize: Int = Int.MAX_VALUE,
    val uid: String?,
    val companyId: String? = null,
    val createdBy: String = ALL,
) {
    /**
     * Page, PageSize and createdBy are always sent, while Uid and companyId are added only when
     * they are non-empty. The default pageSize of Int.MAX_VALUE is sent as its decimal text.
     */
    fun getQueryMap(): Map<String, String> {
        return HashMap<String, String>().apply {
            put("Page", page.toString())
            put("PageSize", pageSize.toString())
            if (!uid.isNullOrEmpty()) put("Uid", uid)
            if (!companyId.isNullOrEmpty()) put("companyId", companyId)
            put("createdBy", createdBy)
        }
    }

    companion object {
        val ALL = "All"
        val ME = "Me"
        val Other = "Other"
    }
}
