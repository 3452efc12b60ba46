package app.profile.email;

/**
 * Cast target for generatedComponent in AddPrimaryEmailFragmentHiltBase.injectOnce; declares no
 * members (the fragment-level component, AppScope, implements it).
 */
public interface AddEmailEntryPoint {
}
