package app.search.photos;

/**
 * Hilt entry point of the photo search screen: its injector casts the generated component to this type
 * before reading the bindings; the fragment-level component (AppScope) implements it. It declares no
 * members.
 */
public interface MediaSearchFragmentInjector {
}
