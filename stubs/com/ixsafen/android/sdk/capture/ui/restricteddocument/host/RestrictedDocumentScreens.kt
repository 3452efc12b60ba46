// Stand-in for the identity SDK's restricted-document screens (com.ixsafen capture SDK, renamed and not available).
// Only what RestrictedDocumentHostViewModel names: the document selection screen and the country picker screen.
package com.ixsafen.android.sdk.capture.ui.restricteddocument.host

import com.ixsafen.android.sdk.capture.internal.navigation.Screen

/** The document type selection screen. */
object DocumentSelectionScreen : Screen

/** The country picker; it returns its result under [resultKey]. */
data class CountrySelectionScreen(val resultKey: String) : Screen
