package app.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.consent4.NewConsentFormKt;
import app.consent4.PatientDataViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The consent screens as decompiled composer-driving code calls them: with the composer, the
 * changed bits and the defaults mask passed explicitly (ConsentFormCallback). Java, because Kotlin
 * source can't hand a composer to a composable itself.
 */
public final class ConsentScreens {
    private ConsentScreens() {
    }

    /**
     * The new consent form (app.consent4.NewConsentForm): onConsent gets the patient data and the
     * workspace id, onClose closes the screen. Bit 1 of defaults lets viewModel default to the
     * screen's own PatientDataViewModel.
     */
    public static void newConsentForm(Modifier modifier, PatientDataViewModel viewModel, Function2 onConsent, Function0 onClose,
                                      Composer composer, int changed, int defaults) {
        NewConsentFormKt.NewConsentForm(modifier, viewModel, onConsent, onClose, composer, changed, defaults);
    }
}
