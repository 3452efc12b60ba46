package profile;

/**
 * Hilt entry point of the own-profile screen (ProfileFragment): ProfileBaseFragment casts its
 * generated component to this type before reading the bindings; the fragment-level component
 * (AppScope) implements it. It declares no members.
 */
public interface ProfileFragment_GeneratedInjector {
}
