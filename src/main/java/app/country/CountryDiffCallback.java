/*
 * Tells ListAdapter how to diff two country lists. Two rows are the same item when their country
 * codes match, and a row needs no rebind only when the two Country objects are equal.
 */
package app.country;

import androidx.recyclerview.widget.DiffUtil;

import nz.co.dravonia.app.infrastructure.models.Country;

import app.ui.conversation.ConversationScreensKt;

public final class CountryDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public boolean areContentsTheSame(Object obj, Object obj2) {
        Country country = (Country) obj;
        Country country2 = (Country) obj2;
        ConversationScreensKt.checkParameterNotNull(country, "oldItem");
        ConversationScreensKt.checkParameterNotNull(country2, "newItem");
        // Uses Country's equality, so a change in any compared field, not just the code, causes a
        // rebind.
        return ConversationScreensKt.areEqual(country, country2);
    }

    @Override
    public boolean areItemsTheSame(Object obj, Object obj2) {
        Country country = (Country) obj;
        Country country2 = (Country) obj2;
        ConversationScreensKt.checkParameterNotNull(country, "oldItem");
        ConversationScreensKt.checkParameterNotNull(country2, "newItem");
        // Matching codes keep a row in place even if its name or flag changed; the contents check
        // above then decides whether it is rebound.
        return ConversationScreensKt.areEqual(country.getCode(), country2.getCode());
    }
}
