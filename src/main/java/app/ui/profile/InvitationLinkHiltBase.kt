package app.ui.profile

import android.content.Context
import app.inject.AppScope
import app.inject.ScreenFactory
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import navigation.Navigator2

/**
 * Hilt base of the invitation link sheet (InvitationLinkFragment), in the place of the one Hilt's plugin generates:
 * the sheet's component is the fragment component (AppScope) of its activity, which fills its two injected fields
 * (the invitation view-model factory and the navigator) once, when it is attached, as BaseDialogFragment does for
 * the profile sheet.
 */
abstract class InvitationLinkHiltBase : BottomSheetDialogFragment(), GeneratedComponentManager<Any> {
    private val componentManager by lazy { FragmentComponentManager(this) }
    private var injected = false

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!injected) {
            injected = true
            val scope = generatedComponent() as AppScope
            val fragment = this as InvitationLinkFragment
            fragment.factory = scope.provider2.get() as ScreenFactory
            fragment.navigator = scope.component.navigatorProvider.get() as Navigator2
        }
    }
}
