package app.ui.verification;

/**
 * Hilt entry point of IdentityVerificationStartFragment, whose injector casts its generated component to this type
 * before reading the bindings; the fragment-level component (AppScope) implements it. It declares no members.
 */
public interface IdentityVerificationStartComponent {
}
