package app.screens

import androidx.compose.runtime.saveable.SaverScope
import androidx.navigation.NavHostController

object StateSaver : (SaverScope, NavHostController) -> Any? {
    override fun invoke(scope: SaverScope, value: NavHostController): Any? {
        // The saved form is value.saveState(); scope is not used.
        return value.saveState()
    }
}
