package app.ui.verification;

import app.util4.CountryRepository;

/**
 * Stateless action, shared as one instance; handleEvent matches it with instanceof.
 */
public final class VerificationStartAction extends CountryRepository {
    public static final VerificationStartAction instance = new VerificationStartAction();
}
