/*
 * Shows a scrollable single-choice list of workspaces above a full-width action button, with an
 * optional centred progress animation drawn over both. Selection is not kept here: each row and
 * its radio button report their index through onClick, and the row matching selectedIndex is drawn
 * as selected. The action button passes the workspace at selectedIndex to onActionClick.
 */
package app.team.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import animation.ProgressAnimation
import nz.co.dravonia.app.infrastructure.models.Workspace
import theme.LocalAppColors
import theme.LocalAppTypography
import theme.LocalDimens

@Composable
fun WorkspaceListContent(
  modifier: Modifier,
  workspaces: List<Workspace>,
  enabled: Boolean,
  onClick: (Int) -> Unit,
  selectedIndex: Int,
  padding: PaddingValues,
  showProgress: Boolean,
  onActionClick: (Workspace) -> Unit,
) {
  // The Box lets the progress animation stack on top of the column; the outer padding starts from
  // a fresh Modifier, while the caller's modifier goes only to the inner list.
  Box(modifier = Modifier.padding(padding).fillMaxSize()) {
    Column(verticalArrangement = Arrangement.SpaceEvenly) {
      // selectableGroup marks the rows as one choice set for accessibility, and verticalScroll
      // lets a long list scroll inside the column.
      Column(
        modifier = modifier.fillMaxWidth().selectableGroup().verticalScroll(rememberScrollState()),
      ) {
        workspaces.forEachIndexed { index, workspace ->
          Row(
            modifier =
              Modifier.fillMaxWidth()
                .selectable(selected = index == selectedIndex, onClick = { onClick(index) })
                .padding(
                  horizontal = LocalDimens.current.spacing,
                  vertical = LocalDimens.current.verticalSpacing,
                ),
          ) {
            // The radio button and the row share the same onClick, so tapping either reports the
            // same index.
            RadioButton(selected = index == selectedIndex, onClick = { onClick(index) })
            Image(
              painter = painterResource(2131231090),
              contentDescription = stringResource(2132018013),
              modifier = Modifier.size(LocalDimens.current.iconSize),
            )
            Text(
              text = workspace.name,
              modifier = Modifier.padding(start = LocalDimens.current.spacing),
              style = LocalAppTypography.current.titleSmall,
            )
          }
        }
      }
      // enabled only changes the colour, so taps still reach onActionClick; selectedIndex must be
      // a valid index of workspaces here, since an empty list or an out-of-range index throws.
      PrimaryButton(
        onClick = { onActionClick(workspaces[selectedIndex]) },
        modifier = Modifier.fillMaxWidth().padding(LocalDimens.current.spacing),
        // The button is dimmed rather than disabled when the action is unavailable
        containerColor =
          if (enabled) {
            LocalAppColors.current.palette.primary
          } else {
            // With enabled false, the primary colour is drawn at 40% opacity.
            LocalAppColors.current.palette.primary.copy(alpha = 0.4f)
          },
        contentColor = LocalAppColors.current.palette.onPrimary,
        content = WorkspaceButtonContent,
      )
    }
    // Drawn last, so it sits above the list and button at the Box centre; width and height use the
    // same dimension, which makes it square.
    if (showProgress) {
      ProgressAnimation(
        modifier =
          Modifier.align(Alignment.Center)
            .width(dimensionResource(2131165419))
            .height(dimensionResource(2131165419)),
        assetName = "lottie_progress_bar.json",
      )
    }
  }
}
