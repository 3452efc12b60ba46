package profession;

/**
 * Hilt entry point of the profession verification form (ProfessionVerificationFragment):
 * Hilt_ProfessionVerificationFragment casts its generated component to this type before reading the bindings; the
 * fragment-level component (AppScope) implements it. It declares no members.
 */
public interface ProfessionVerificationFragment_GeneratedInjector {
}
