package patientfile;

/**
 * Hilt entry point of the patient file viewer: its injector (HiltBaseFragment) casts the generated
 * component to this type before reading the bindings; the fragment-level component (AppScope)
 * implements it. It declares no members.
 */
public interface ProfileFragmentEntryPoint {
}
