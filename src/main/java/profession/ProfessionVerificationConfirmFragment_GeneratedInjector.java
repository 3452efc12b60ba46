package profession;

/**
 * Hilt entry point of ProfessionVerificationConfirmFragment: its Hilt base casts the generated
 * component to this type before reading the bindings; the fragment-level component (AppScope)
 * implements it. It declares no members.
 */
public interface ProfessionVerificationConfirmFragment_GeneratedInjector {
}
