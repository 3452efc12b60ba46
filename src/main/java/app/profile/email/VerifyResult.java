package app.profile.email;

/**
 * One-shot result of the add-primary-email screen (AddPrimaryEmailViewModel posts it,
 * AddPrimaryEmailObserver reacts to it): initial, success (email and verification id) or error.
 */
public abstract class VerifyResult {
}
