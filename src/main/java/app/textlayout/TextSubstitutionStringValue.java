/*
 * Holds a plain string, a replacement string and a mutable flag for which one is shown, plus a
 * ParagraphLayoutCache slot that starts null. equals and hashCode cover all four fields, including
 * the mutable ones, so reassigning the substitution, the flag or the cache changes the hash; an
 * instance used as a key in a hash-based collection and then changed can no longer be found there.
 */
package app.textlayout;

import app.ui.conversation.ConversationScreensKt;
import androidx.compose.foundation.text.modifiers.ParagraphLayoutCache;


public final class TextSubstitutionStringValue {
   public final String original;
   public String substitution;
   public boolean isShowingSubstitution;
   public ParagraphLayoutCache layoutCache;

   public TextSubstitutionStringValue(String original, String substitution) {
      this.original = original;
      this.substitution = substitution;
      this.isShowingSubstitution = false;
      this.layoutCache = null;
   }

   @Override
   public String toString() {
      return "TextSubstitutionValue(original=" + this.original + ", substitution=" + this.substitution + ", isShowingSubstitution=" + this.isShowingSubstitution + ", layoutCache=" + this.layoutCache + ')';
   }

   @Override
   public int hashCode() {
      int originalHash = this.original.hashCode() * 31;
      // Fields are folded with the usual multiply-by-31 scheme, the flag adding 1231 for true or
      // 1237 for false; substitution is dereferenced here, so it must be non-null for hashCode to
      // work.
      int combined = (((originalHash) + this.substitution.hashCode()) * 31 + (this.isShowingSubstitution ? 1231 : 1237)) * 31;
      ParagraphLayoutCache cache = this.layoutCache;
      return combined + (cache == null ? 0 : cache.hashCode());
   }

   @Override
   public boolean equals(Object other) {
      boolean result = true;
      if (this == other) {
         return result;
      } else if (!(other instanceof TextSubstitutionStringValue)) {
         return false;
      } else {
         TextSubstitutionStringValue value = (TextSubstitutionStringValue)other;
         if (!ConversationScreensKt.areEqual(this.original, value.original)) {
            return false;
         } else if (!ConversationScreensKt.areEqual(this.substitution, value.substitution)) {
            return false;
         } else if (this.isShowingSubstitution != value.isShowingSubstitution) {
            return false;
         } else {
            // The cache takes part in equality, so two values with the same text and flag differ
            // once one of them holds a different cache.
            return ConversationScreensKt.areEqual(this.layoutCache, value.layoutCache);
         }
      }
   }
}
