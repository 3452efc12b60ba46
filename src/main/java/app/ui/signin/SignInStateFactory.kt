/*
 * Function object that returns Unit when arg is 0, otherwise a fresh SignInViewModel with empty
 * username and password; the companion holds one instance of each.
 */
package app.ui.signin

class SignInStateFactory(
    private val arg: Int
) : Function0<Any?> {
    override operator fun invoke(): Any? {
        val unitProvider: Any? = when(arg) {
            0 -> Unit
            else -> {
                SignInViewModel().apply {
                    username = ""
                    password = ""
                }
            }
        }

        return unitProvider
    }

    companion object {
        val unitProvider = SignInStateFactory(0)
        val stateProvider = SignInStateFactory(1)
    }
}
