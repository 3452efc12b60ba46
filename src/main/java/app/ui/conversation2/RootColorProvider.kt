/*
 * Resolves a theme color against holder.binding.footerLayout, chosen by kind. Kinds 0, 1 and 2
 * each map to a fixed resource id, and every other kind falls back to a fourth.
 */
package app.ui.conversation2

import nz.co.dravonia.app.infrastructure.utils.ViewUtils2

// Supplies Colors for the ConversationItemViewHolder, resolved against its root view.
class RootColorProvider(
    private val holder: ConversationItemViewHolder,
    private val kind: Int
) : () -> Int {

    /**
     * Reads holder.binding on every call, so the binding must exist before the provider is
     * invoked.
     */
    override fun invoke(): Int {
        return when (kind) {
            0 -> ViewUtils2.getThemeColor(holder.binding.footerLayout, 2131099741)
            1 -> ViewUtils2.getThemeColor(holder.binding.footerLayout, 2131099837)
            2 -> ViewUtils2.getThemeColor(holder.binding.footerLayout, 2131099839)
            else -> ViewUtils2.getThemeColor(holder.binding.footerLayout, 2131099718)
        }
    }
}
