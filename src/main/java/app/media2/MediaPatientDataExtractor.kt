package app.media2

import android.content.Intent
import android.os.Build
import nz.co.dravonia.app.ui.camera.NewMediaPatientData

/**
 * Reads the optional patient data a screen was started with (the "extras.NewMediaPatientData"
 * extra that CreateConversationContract writes). Unlike NewMediaPatientData.parseIntent, a missing
 * intent or extra gives null.
 */
object MediaPatientDataExtractor {
    @JvmStatic
    fun extract(intent: Intent?): NewMediaPatientData? {
        if (intent == null) return null
        // Above API 33 the typed getter is used, as ParcelableExtras does for the other extras.
        return if (Build.VERSION.SDK_INT > 33) {
            intent.getParcelableExtra("extras.NewMediaPatientData", NewMediaPatientData::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra("extras.NewMediaPatientData")
        }
    }
}
