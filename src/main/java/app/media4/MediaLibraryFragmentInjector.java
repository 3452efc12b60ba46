package app.media4;

/**
 * Hilt entry point of the media library screen: its injector (HiltFragment) casts the generated
 * component to this type before reading the bindings; the fragment-level component (AppScope)
 * implements it. It declares no members.
 */
public interface MediaLibraryFragmentInjector {
}
