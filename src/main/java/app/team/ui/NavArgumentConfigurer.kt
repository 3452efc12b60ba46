/*
 * Works as a one-argument callback whose behaviour is chosen by kind. Kind 4 returns null, kind 1
 * only casts its argument to String, and every other kind casts it to a NavArgumentBuilder and
 * makes that argument string-typed. All kinds except 4 return Unit.
 */
package app.team.ui

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

class NavArgumentConfigurer(private val kind: Int) : Function1<Any?, Unit?> {

    fun configure(builder: NavArgumentBuilder) {
        builder.type = NavType.StringType
    }

    override fun invoke(arg: Any?): Unit? {
        when (kind) {
            // A non-String argument throws ClassCastException here; the cast value itself is
            // discarded.
            1 -> arg as String
            4 -> return null
            else -> configure(arg as NavArgumentBuilder)
        }
        return Unit
    }

    companion object {
        @JvmField
        val INSTANCE = NavArgumentConfigurer(0)

        @JvmField
        val INSTANCE_2 = NavArgumentConfigurer(2)

        @JvmField
        val INSTANCE_3 = NavArgumentConfigurer(3)

        @JvmField
        val INSTANCE_4 = NavArgumentConfigurer(4)

        @JvmField
        val INSTANCE_5 = NavArgumentConfigurer(5)

        @JvmField
        val INSTANCE_6 = NavArgumentConfigurer(6)

        @JvmField
        val INSTANCE_7 = NavArgumentConfigurer(7)
    }
}
