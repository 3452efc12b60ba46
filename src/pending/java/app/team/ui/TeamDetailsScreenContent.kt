/*
 * Holds every argument of one composable call so it can be replayed later as a function of a
 * composer and changed flags: TeamNavHost for modes 0 and 1, TeamHeader for any other mode. The
 * private constructor keeps the values in loosely typed slots. The string constructor fixes mode 2
 * for the header, while the constructor taking a NavHostController stores it and three extra
 * callbacks in the subtitle, label, caption and content slots, with the caller giving the mode.
 * invoke forwards to renderContent, which casts each slot back to the type its branch needs; the
 * file suppressions cover those casts and the invisible-member call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.team.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import app.components.TeamHeader
import app.screens.TeamNavHost

// Modes 0 and 1 render the navigation host, mode 2 the header; subtitle, label,
// caption and content hold values of a different type in each case.
class TeamDetailsScreenContent private constructor(
  private val   mode: Int,
  private val   modifier: Modifier?,
    private val   title: String,
    private val   subtitle: Any?,
    private val   label: Any?,
    private val   isEnabled: Boolean,
    private val   isVisible: Boolean,
    private val   isLoading: Boolean,
    private val   caption: Any?,
    private val   onSelect: Function0<Unit>,
    private val   onClick: Function1<*, Unit>,
    private val   onChange: Function1<*, Unit>,
    private val   content: Function<Unit>,
    private val   changedFlags: Int,
     private val  changedFlags2: Int,
    private val   flags: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * Header form: mode is fixed at 2, so renderContent takes the TeamHeader branch and casts
     * subtitle, label and caption back to String and content to Function0.
     */
    constructor(
        modifier: Modifier?,
        title: String,
        subtitle: String,
        label: String,
        isEnabled: Boolean,
        isVisible: Boolean,
        isLoading: Boolean,
        caption: String,
        onSelect: () -> Unit,
        onClick: Function1<*, Unit>,
        onChange: Function1<*, Unit>,
        content: () -> Unit,
        changedFlags: Int,
        changedFlags2: Int,
        flags: Int,
    ) : this(
        2, modifier, title, subtitle, label, isEnabled, isVisible, isLoading, caption,
        onSelect, onClick, onChange, content, changedFlags, changedFlags2, flags
    )

    /**
     * Navigation form: navController lands in subtitle, onFirst in label, onSecond in caption and
     * onThird in content; mode must be 0 or 1, since any other value sends these slots to the
     * header branch and its String casts.
     */
    constructor(
        modifier: Modifier?,
        title: String,
        isEnabled: Boolean,
        isVisible: Boolean,
        isLoading: Boolean,
        navController: NavHostController,
        onClick: Function1<*, Unit>,
        onSelect: () -> Unit,
        onChange: Function1<*, Unit>,
        onFirst: Function1<*, Unit>,
        onSecond: Function1<*, Unit>,
        onThird: Function1<*, Unit>,
        changedFlags: Int,
        changedFlags2: Int,
        flags: Int,
        mode: Int,
    ) : this(
        mode, modifier, title, navController, onFirst, isEnabled, isVisible, isLoading, onSecond,
        onSelect, onClick, onChange, onThird, changedFlags, changedFlags2, flags
    )

    override fun invoke(composer: Composer, changed: Int) {
      renderContent(composer, changed)
    }

    fun renderContent(composer: Composer, changed: Int) {
        when (mode) {
            0 -> {
                // ORing 1 into the stored flags sets their lowest bit before updateChangedFlags,
                // so stored flags of 6 pass on as 7; the incoming changed argument is not read.
                val `$changed` = updateChangedFlags(1 or this.changedFlags)
                // The second flag word goes through updateChangedFlags without that extra bit.
                val `$force` = updateChangedFlags(this.changedFlags2)
                // These casts hold only when the navigation constructor filled the slots: subtitle
                // a NavHostController, and label, caption and content one-argument functions.
                TeamNavHost(
                    modifier,
                    title,
                    isEnabled,
                    isVisible,
                    isLoading,
                    subtitle as NavHostController,
                    onClick as Function1<Any?, Unit>,
                    onSelect,
                    onChange as Function1<Any?, Unit>,
                    label as Function1<Any?, Unit>,
                    caption as Function1<Any?, Unit>,
                    content as Function1<Any?, Unit>,
                    composer,
                    `$changed`,
                    `$force`,
                    flags
                )
            }
            // Mode 1 makes the same TeamNavHost call as mode 0, with identical casts and flags.
            1 -> {
                val `$changed` = updateChangedFlags(1 or this.changedFlags)
                val `$force` = updateChangedFlags(this.changedFlags2)
                TeamNavHost(
                    modifier,
                    title,
                    isEnabled,
                    isVisible,
                    isLoading,
                    subtitle as NavHostController,
                    onClick as Function1<Any?, Unit>,
                    onSelect,
                    onChange as Function1<Any?, Unit>,
                    label as Function1<Any?, Unit>,
                    caption as Function1<Any?, Unit>,
                    content as Function1<Any?, Unit>,
                    composer,
                    `$changed`,
                    `$force`,
                    flags
                )
            }
            else -> {
                val `$changed` = updateChangedFlags(1 or this.changedFlags)
                val `$force` = updateChangedFlags(this.changedFlags2)
                // Unlike the navigation branches, content is cast to Function0 here, matching the
                // header constructor's () -> Unit parameter.
                TeamHeader(
                    modifier,
                    title,
                    subtitle as String,
                    label as String,
                    isEnabled,
                    isVisible,
                    isLoading,
                    caption as String,
                    onSelect,
                    onClick as Function1<Any?, Unit>,
                    onChange as Function1<Any?, Unit>,
                    content as Function0<Unit>,
                    composer,
                    `$changed`,
                    `$force`,
                    flags
                )
            }
        }
    }
}
