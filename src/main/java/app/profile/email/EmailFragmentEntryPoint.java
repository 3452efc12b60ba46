package app.profile.email;

/**
 * Cast target for generatedComponent in EmailFragmentHiltBase.injectOnce; declares no members
 * (the fragment-level component, AppScope, implements it).
 */
public interface EmailFragmentEntryPoint {
}
