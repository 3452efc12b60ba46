// Stand-in for androidx.hilt:hilt-lifecycle-viewmodel's @ViewModelInject (deprecated, not served).
// No annotation processor runs in this build, so it is an inert marker on a ViewModel constructor.
package androidx.hilt.lifecycle

@Target(AnnotationTarget.CONSTRUCTOR)
@Retention(AnnotationRetention.BINARY)
annotation class ViewModelInject
