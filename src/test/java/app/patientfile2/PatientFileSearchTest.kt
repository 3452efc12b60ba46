/*
 * Checks the paging source that the patient files library builds over searchPatientFiles. A proxy
 * API records each query map and either returns the prepared page or throws it. A Refresh with no
 * key loads page 0, and an Append loads the page it is given. The previous and next keys are the
 * loaded page minus and plus one, but only where the response says such a page exists. The search
 * term goes into the query only when it isn't null, and a thrown error comes back as an Error
 * result.
 */
package app.patientfile2

import androidx.paging.PagingSource
import app.network.CeloApiService
import kotlinx.coroutines.runBlocking
import nz.co.dravonia.app.infrastructure.models.request.PagedResponse
import nz.co.dravonia.app.infrastructure.models.response.PatientFileResponseModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import java.lang.reflect.Proxy

/** Patient files library and search: the library pages through the search by page index, sending the search only when there is one. */
class PatientFileSearchTest {
    @Test
    fun pagesThroughTheSearchByPageIndex() = runBlocking {
        val asked = mutableListOf<Map<*, *>>()
        var answer: Any? = null
        // Any call other than searchPatientFiles fails; a RuntimeException answer is thrown
        // instead of returned.
        val api = Proxy.newProxyInstance(CeloApiService::class.java.classLoader, arrayOf(CeloApiService::class.java)) { _, m, a ->
            check(m.name == "searchPatientFiles"); asked += a!![0] as Map<*, *>; (answer as? RuntimeException)?.let { throw it }; answer
        } as CeloApiService
        fun page(hasPrevious: Boolean, hasNext: Boolean) = PagedResponse(0, 48, 0, 0, hasPrevious, hasNext, null, emptyList<PatientFileResponseModel>())

        answer = page(hasPrevious = false, hasNext = true)
        // No key on Refresh means page 0; hasNext gives nextKey 0 + 1 = 1, and no previous page
        // gives prevKey null.
        val first = api.searchPagingSource("NHI123").load(PagingSource.LoadParams.Refresh(null, 48, false)) as PagingSource.LoadResult.Page
        assertEquals(null to 1, first.prevKey to first.nextKey)

        answer = page(hasPrevious = true, hasNext = false)
        // Key 2 is loaded as page 2; hasPrevious gives prevKey 2 - 1 = 1, and no next page gives
        // nextKey null.
        val last = api.searchPagingSource(null).load(PagingSource.LoadParams.Append(2, 48, false)) as PagingSource.LoadResult.Page
        assertEquals(1 to null, last.prevKey to last.nextKey)
        // Page and PageSize go as strings from the key and load size, createdBy is always "All",
        // and search appears only for a non-null term.
        assertEquals(listOf(mapOf("Page" to "0", "PageSize" to "48", "createdBy" to "All", "search" to "NHI123"),
            mapOf("Page" to "2", "PageSize" to "48", "createdBy" to "All")), asked)

        val failure = IllegalStateException("offline")
        answer = failure
        // The exception doesn't escape load; it comes back as an Error holding the same instance.
        assertSame(failure, (api.searchPagingSource(null).load(PagingSource.LoadParams.Refresh(null, 48, false)) as PagingSource.LoadResult.Error).throwable)
    }
}
