package profile;

/**
 * Hilt entry point of the screen whose injector casts its generated component to this type before
 * reading the bindings; the fragment-level component (AppScope) implements it. It declares no members.
 */
public interface PreferredNameFragment_GeneratedInjector {
}
