package app.profession;

/**
 * Hilt entry point of the profession screen (ProfessionFragment): HiltBaseFragment casts its generated
 * component to this type before reading the bindings; the fragment-level component (AppScope) implements it.
 * It declares no members.
 */
public interface ProfessionFragment_GeneratedInjector {
}
