/*
 * Holds styled text and a styled replacement with a mutable flag choosing which is shown, plus a
 * MultiParagraphLayoutCache slot that starts null. All four fields feed equals and hashCode, so
 * the hash shifts whenever the substitution, the flag or the cache is reassigned after
 * construction, and a changed instance is lost as a key in any hash-based collection holding it.
 */
package app.textlayout;

import app.ui.conversation.ConversationScreensKt;
import androidx.compose.foundation.text.modifiers.MultiParagraphLayoutCache;
import androidx.compose.ui.text.AnnotatedString;

public final class TextSubstitutionValue {
   public final AnnotatedString original;
   public AnnotatedString substitution;
   public boolean isShowingSubstitution;
   public MultiParagraphLayoutCache layoutCache;

   public TextSubstitutionValue(AnnotatedString original, AnnotatedString substitution) {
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
      // Same 31-based folding as the plain-string variant; a null original or substitution makes
      // this throw, so both must be set before hashing.
      int combined = ((this.substitution.hashCode() + originalHash) * 31 + (this.isShowingSubstitution ? 1231 : 1237)) * 31;
      MultiParagraphLayoutCache cache = this.layoutCache;
      return combined + (cache == null ? 0 : cache.hashCode());
   }

   @Override
   public boolean equals(Object other) {
      boolean result = true;
      if (this == other) {
         return result;
      } else if (!(other instanceof TextSubstitutionValue)) {
         return false;
      } else {
         TextSubstitutionValue value = (TextSubstitutionValue)other;
         if (!ConversationScreensKt.areEqual(this.original, value.original)) {
            return false;
         } else if (!ConversationScreensKt.areEqual(this.substitution, value.substitution)) {
            return false;
         } else if (this.isShowingSubstitution != value.isShowingSubstitution) {
            return false;
         } else {
            // Equality is decided field by field in order, the cache last, so two values differing
            // only in their cache are unequal.
            return ConversationScreensKt.areEqual(this.layoutCache, value.layoutCache);
         }
      }
   }
}
