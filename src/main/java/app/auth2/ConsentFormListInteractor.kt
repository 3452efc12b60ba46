package app.auth2

/**
 * The consent form lists as the graph hands them out (implemented by ConsentFormLoader; its
 * readers cast to it).
 */
interface ConsentFormListInteractor {
    /** The user's own consent forms (the loader's kept list). */
    suspend fun fetchConsentForms(): ArrayList<Any?>

    /** Loads the forms created by others into the loader's other list. */
    suspend fun fetchOtherConsentForms()
}
