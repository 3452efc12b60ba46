@file:JvmName("FailureUnwrapping")

package app.common

import app.model2.CeloHttpErrorsModel
import app.model2.HttpErrorModel
import app.network.ApiException
import nz.co.dravonia.app.clean.data.exception.CeloHttpResponseException

/**
 * Turns a parsed backend error into the app's ApiException (status code and error models); any
 * other failure is returned as it is.
 */
fun unwrapFailure(throwable: Throwable): Throwable =
    if (throwable is CeloHttpResponseException) {
        ApiException(
            throwable.code,
            throwable.body.errors?.let { errors ->
                CeloHttpErrorsModel(ArrayList(errors.map { HttpErrorModel(it.code, it.message) }))
            },
        )
    } else {
        throwable
    }
