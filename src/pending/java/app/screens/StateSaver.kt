package app.screens

import androidx.compose.runtime.saveable.SaverScope
import w2.J_2

object StateSaver : (SaverScope, J_2) -> Any? {
    override fun invoke(scope: SaverScope, value: J_2): Any? {
        // The saved form is value.x(); scope is not used.
        return value.x()
    }
}
