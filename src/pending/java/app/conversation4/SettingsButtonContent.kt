/*
 * Picks one top-bar or icon-button layout by index and wires onClick into it. Indices 1, 4, 5 and
 * 7 wrap onClick in a lambda remembered on onClick, while the others pass it straight through.
 * Index 6 nests this class with index 5 as the Scaffold top bar and uses a LazyItemLambda body.
 */
package app.conversation4

import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.contacts4.LazyItemLambda
import app.icons.PrimaryIconContent
import app.icons.SecondaryIconContent
import app.ui2.showResTitleTopBar
import app.ui2.showTitleSubtitleTopBar

class SettingsButtonContent(private val index: Int, val onClick: () -> Unit) {
    @Composable
    fun Content() {
        // Indices 0 and 1 show the same title and differ only in the remembered wrapper; indices 5
        // and 7 are identical.
        when (index) {
            0 -> showTitleSubtitleTopBar(
                title = stringResource(2132017527),
                onButtonClick = onClick,
            )
            1 -> {
                val title = stringResource(2132017527)
                // The wrapper is kept across recompositions and replaced only when a new onClick
                // is passed.
                val onButtonClick = remember(onClick) { { onClick() } }
                showTitleSubtitleTopBar(
                    title = title,
                    onButtonClick = onButtonClick,
                )
            }
            2 -> showTitleSubtitleTopBar(
                title = "",
                onButtonClick = onClick,
            )
            3 -> IconButton(
                onClick = onClick,
                content = PrimaryIconContent.icon,
            )
            4 -> {
                val onIconClick = remember(onClick) { { onClick() } }
                IconButton(
                    onClick = onIconClick,
                    content = SecondaryIconContent.icon,
                )
            }
            5 -> {
                val onTitleClick = remember(onClick) { { onClick() } }
                showResTitleTopBar(
                    titleRes = 2132017527,
                    onClick = onTitleClick,
                )
            }
            // Top bar and body are given the same onClick; the top bar is the index 5 layout built
            // by a fresh instance of this class.
            6 -> Scaffold(
                topBar = {
                    val factory = SettingsButtonContent(
                        index = 5,
                        onClick = onClick,
                    )
                    factory.Content()
                },
            ) { paddingValues ->
                val bodyFactory = LazyItemLambda(
                    index = 2,
                    onClick = onClick,
                )
                // The Scaffold's paddingValues are handed to the body so its content can be inset
                // from the top bar.
                bodyFactory.Content(paddingValues)
            }
            7 -> {
                val onTitleClick = remember(onClick) { { onClick() } }
                showResTitleTopBar(
                    titleRes = 2132017527,
                    onClick = onTitleClick,
                )
            }
            // Only this index passes a subtitle to showTitleSubtitleTopBar.
            8 -> showTitleSubtitleTopBar(
                title = stringResource(2132017202),
                subtitle = stringResource(2132018013),
                onButtonClick = onClick,
            )
            // Any index outside 0 to 9, negatives included, falls through to the else branch after
            // this one, a resource-titled bar with a subtitle.
            9 -> showTitleSubtitleTopBar(
                title = stringResource(2132017526),
                onButtonClick = onClick,
            )
            else -> showResTitleTopBar(
                titleRes = 2132017377,
                subtitle = 2132017240,
                onClick = onClick,
            )
        }
    }
}
