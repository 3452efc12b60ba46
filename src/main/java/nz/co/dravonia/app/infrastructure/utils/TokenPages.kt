@file:JvmName("AppUtilsKt")
@file:JvmMultifileClass

package nz.co.dravonia.app.infrastructure.utils

import nz.co.dravonia.app.infrastructure.models.request.TokenPagedResponse

// Part of the AppUtilsKt facade (AppUtilsKt.kt), kept in its own file so the call API client can use
// it before the rest of AppUtilsKt.kt builds. The page type is read only (`out`), so the pages the
// Java API declares (`TokenPagedResponse<? extends List<T>>`) are taken as they are.

/**
 * The first call passes a null token. The loop stops only when a response's token is null or
 * empty. Any exception thrown by fetchPage discards the items gathered so far.
 */
suspend fun <T> fetchTokenPages(pageSize: Int, fetchPage: suspend (String?, Int) -> TokenPagedResponse<out List<T>>): ArrayList<T> {
    var token: String? = null

    val list = arrayListOf<T>()

    do {
        val response = fetchPage(token, pageSize)

        token = response.token

        response.data?.let { list.addAll(it) }
    } while (!token.isNullOrEmpty())

    return list
}
