/*
 * Callback contract for reacting when the user picks a consent form.
 */
package app.consent;

import nz.co.dravonia.app.infrastructure.models.ConsentForm;

public interface ConsentListener {
    void onConsentSelected(ConsentForm consentForm);
}
