package app.profile

import androidx.lifecycle.ViewModel
import nz.co.dravonia.app.infrastructure.utils.Marker

/**
 * The view model the graph builds over the image-URL builder (ViewModelFactory2, index 6). The
 * profile screens read another class, `profile.ProfileViewModel`.
 */
class ProfileViewModel(val imageUrlResolver: Marker) : ViewModel()
