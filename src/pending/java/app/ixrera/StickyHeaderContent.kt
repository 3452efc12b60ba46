/*
 * Draws a sticky list header for a workspace department: a styled title from the department name
 * and title, and a workspace subtitle with an optional verified badge, on a background row with a
 * divider below. The verified flag drives both the badge in the subtitle and the inline content
 * map that draws it.
 */
package app.ixrera

import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.unit.sp
import app.call.ui.HeaderTextsContent
import app.contacts4.ChatSearchRowSpecs
import app.model2.SimpleWorkspaceDepartmentModel
import app.text.appendVerifiedBadge
import app.theme.LocalAppColors
import app.theme.LocalAppTypography
import app.ui.common.StickyHeaderRow
import app.ui2.ConversationScreens

class StickyHeaderContent(
    val header: SimpleWorkspaceDepartmentModel,
    val title: String,
    val kind: Int
) {
    @Composable
    fun renderStickyHeader(lazyItemScope: LazyItemScope) {
        // A null department name becomes an empty string, so the header text is still built.
        val departmentName = header.departmentName ?: ""
        val textStyle = LocalAppTypography.current.d
        val theme = LocalAppColors.current
        val text = ConversationScreens.createHeaderText(
            departmentName,
            title,
            textStyle.copy(color = theme.materialColors.h()).toSpanStyle()
        )
        // The badge is appended after the workspace name, so it sits at the end of the subtitle.
        val builder = AnnotatedString.Builder()
        builder.append(header.workspaceName)
        val verified = header.isVerified
        if (verified) {
            appendVerifiedBadge(builder)
        }
        val subtitle = builder.toAnnotatedString()
        var inlineContent: Map<String, InlineTextContent> = emptyMap()
        if (verified) {
            // The 20 by 20 sp placeholder reserves the badge's space in the text; kind 0 takes the
            // image from AnalyticsProvider, other kinds from ChatSearchRowSpecs.
            val icon = InlineTextContent(
                Placeholder(20.sp, 20.sp),
                if (kind == 0) AnalyticsProvider.verifiedBadge else ChatSearchRowSpecs.verifiedBadge
            )
            // Compose draws inline content only where the text carries an annotation with this
            // same key.
            inlineContent = mapOf(Pair("verifiedImageId", icon))
        }
        StickyHeaderRow(
            Modifier.background(theme.materialColors.b(), RectangleShape),
            HeaderTextsContent(text, subtitle, inlineContent, 2)
        )
        // Divider colour resource
        Divider(color = colorResource(2131099806))
    }
}
