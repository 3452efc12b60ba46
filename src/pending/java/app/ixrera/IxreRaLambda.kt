/*
 * Packs one of three small participant screen behaviours into a single class, chosen by an integer
 * mode set by its companion factories. The constructor is private, so instances come only from
 * forSelection, forActionCard and forCountry. Each factory puts its arguments into the generic
 * onClick, isSelected, modifier and payload fields, and those fields are cast back to the types
 * that mode expects. onParticipantSelected serves the selection mode. render draws the action card
 * for mode 1 and the country code row for every other mode.
 */
package app.ixrera

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import app.call.ui.SelectableParticipantItem
import app.chat2.PhoneNumberInputState
import app.designsystem.LocalAppColors
import app.designsystem.LocalSpacing
import app.theme.AppTheme

// Mode 0: participant selection callback, mode 1: action card, mode 2: country code picker
internal class IxreRaLambda private constructor(
    private val mode: Int,
    private val onClick: Any?,
    private val isSelected: Boolean,
    private val modifier: Any?,
    private val payload: Any?
) {
    /**
     * Used by instances from forSelection, where modifier holds onSelected, onClick holds onToggle
     * and payload holds the shared selectedState.
     */
    fun onParticipantSelected(selectedParticipantItem: SelectableParticipantItem, selected: Boolean) {
        // With hasSelected true, the state is set to true before onSelected runs with the item and
        // flag. Otherwise only onToggle runs, and the selected flag is dropped.
        if (isSelected) {
            (payload as MutableState<Boolean>).value = true
            (modifier as (SelectableParticipantItem, Boolean) -> Unit)(selectedParticipantItem, selected)
        } else {
            (onClick as (SelectableParticipantItem) -> Unit)(selectedParticipantItem)
        }
    }

    @Composable
    fun render() {
        // Only mode 1 gets its own branch. Modes 0 and 2 both take the else branch, which expects
        // onClick as a no-argument callback and payload as a PhoneNumberInputState.
        when (mode) {
            1 -> {
                // The caller's modifier is used again as the base for the outer box and for every
                // child element below, not just once.
                val baseModifier = modifier as Modifier
                val onItemClick = onClick as (String) -> Unit
                val value = payload as String
                Box(
                    modifier = baseModifier
                        .wrapContentHeight()
                        .fillMaxWidth()
                        .padding(horizontal = AppTheme.dimensions.horizontalPadding)
                        .background(colorResource(2131099738), RoundedCornerShape(16))
                ) {
                    // A click anywhere in the row passes the stored payload string to the callback
                    // unchanged.
                    Row(modifier = baseModifier.clickable { onItemClick(value) }) {
                        Spacer(modifier = baseModifier.width(AppTheme.dimensions.spacing))
                        Box(
                            modifier = baseModifier
                                .background(colorResource(2131099848), CircleShape)
                                .size(AppTheme.dimensions.iconSize)
                        ) {
                            Image(
                                painter = painterResource(2131231304),
                                contentDescription = stringResource(2132019035),
                                modifier = baseModifier
                                    .fillMaxSize()
                                    .padding(AppTheme.dimensions.iconPadding),
                                alignment = Alignment.Center,
                                colorFilter = ColorFilter.tint(AppTheme.colors.accent.color)
                            )
                        }
                        Spacer(modifier = baseModifier.width(AppTheme.dimensions.spacing))
                        // weight(1f) lets the text column fill whatever width the spacers, the
                        // round icon and the trailing image leave free.
                        Column(
                            modifier = baseModifier
                                .weight(1f)
                                .padding(vertical = AppTheme.dimensions.verticalPadding)
                        ) {
                            Text(
                                text = stringResource(2132019124),
                                color = AppTheme.colors.textSecondary,
                                fontSize = 12.sp
                            )
                            // The second line of text depends on isSelected; when it is false it
                            // shows the same string used as the icons' content description.
                            Text(
                                text = stringResource(if (isSelected) 2132018909 else 2132019035),
                                color = AppTheme.colors.accent.color,
                                fontSize = 12.sp
                            )
                        }
                        Image(
                            painter = painterResource(2131231084),
                            contentDescription = stringResource(2132019035),
                            modifier = baseModifier.padding(AppTheme.dimensions.iconPadding),
                            alignment = Alignment.CenterEnd
                        )
                    }
                }
            }
            else -> {
                // Shows the selected country's code with a trailing icon. The whole row is
                // clickable only while isSelected, which holds forCountry's enabled flag.
                val onCountryClick = onClick as () -> Unit
                val country = payload as PhoneNumberInputState
                Row(
                    modifier = (modifier as Modifier)
                        .clickable(enabled = isSelected) { onCountryClick() }
                        .padding(start = LocalSpacing.current.medium)
                ) {
                    Text(
                        text = country.selectedCountry.value.code,
                        color = LocalAppColors.current.textPrimary
                    )
                    Icon(
                        painter = painterResource(2131231081),
                        contentDescription = "Country code",
                        modifier = Modifier.padding(LocalSpacing.current.small)
                    )
                }
            }
        }
    }

    companion object {

        /**
         * Maps onToggle to onClick, hasSelected to isSelected, onSelected to modifier and
         * selectedState to payload. onParticipantSelected casts them back in that layout.
         */
        internal fun forSelection(
            hasSelected: Boolean,
            onSelected: (SelectableParticipantItem, Boolean) -> Unit,
            onToggle: (SelectableParticipantItem) -> Unit,
            selectedState: MutableState<Boolean>
        ): IxreRaLambda {
            return IxreRaLambda(
                0,
                onToggle,
                hasSelected,
                onSelected,
                selectedState
            )
        }

        /**
         * Fields are filled in constructor order: onClick, isSelected, then modifier, and the
         * string value as payload.
         */
        internal fun forActionCard(
            modifier: Modifier,
            onClick: (String) -> Unit,
            value: String,
            isSelected: Boolean
        ): IxreRaLambda {
            return IxreRaLambda(
                1,
                onClick,
                isSelected,
                modifier,
                value
            )
        }

        /**
         * enabled is stored as isSelected and later controls whether the row responds to clicks.
         */
        internal fun forCountry(
            modifier: Modifier,
            enabled: Boolean,
            onClick: () -> Unit,
            state: PhoneNumberInputState
        ): IxreRaLambda {
            return IxreRaLambda(
                2,
                onClick,
                enabled,
                modifier,
                state
            )
        }
    }
}
