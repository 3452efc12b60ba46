// Stand-in for the identity SDK's ML Kit error check (com.ixsafen capture SDK, renamed and not available).
@file:JvmName("MlKitExceptions")

package com.ixsafen.android.sdk.capture.utils

import com.google.mlkit.common.MlKitException

/**
 * True when ML Kit reports its model as unavailable (not yet downloaded on the device).
 */
fun Exception.isMLKitModelUnavailableException(): Boolean =
    (this as? MlKitException)?.errorCode == MlKitException.UNAVAILABLE
