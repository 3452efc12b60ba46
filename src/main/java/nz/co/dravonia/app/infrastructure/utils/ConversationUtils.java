/*
 * Static helpers for conversations that share no state: matching a file name against a candidate
 * string, finding a contact's workspace by id, building a two-user key, and turning a
 * ConversationType into a localized label.
 */
package nz.co.dravonia.app.infrastructure.utils;

import android.content.Context;

import java.util.List;
import java.util.Objects;

import app.helpers.StringJoins;
import nz.co.dravonia.app.infrastructure.models.Contact;
import nz.co.dravonia.app.infrastructure.models.ConversationType;
import nz.co.dravonia.app.infrastructure.models.Workspace;
import sync.SortComparator;
import kotlin.collections.ArraysKt;
import kotlin.text.StringsKt;

public abstract class ConversationUtils {
   // For "name.jpg" the candidate must contain the part before the first dot, otherwise the whole file name.
   public static final boolean isMatchingFileName(String fileName, String candidate) {
      // Example: "photo.jpg" splits into ["photo", "jpg"], so the candidate "my_photo_2" matches.
      // "a.b.jpg" has "b" as its second part, so it falls to the whole-name test. The "jpg" test
      // is case-sensitive, and a null or empty candidate never matches.
      List parts = StringsKt.split(fileName, new String[]{"."}, false, 0);
      boolean matches = false;
      if (parts.size() > 1 && Objects.equals(parts.get(1), "jpg")) {
         if (candidate != null && candidate.length() != 0 && StringsKt.contains(candidate, (CharSequence) parts.get(0), false)) {
            matches = true;
         }

         return matches;
      } else {
         if (candidate != null && candidate.length() != 0 && fileName.length() > 0 && StringsKt.contains(candidate, fileName, false)) {
            matches = true;
         }

         return matches;
      }
   }

   /**
    * Returns the first workspace whose id equals companyId, or null when the list is null or
    * nothing matches.
    */
   public static final Workspace findActiveWorkspace(String companyId, Contact contact) {
      List<Workspace> activeWorkspaces = contact.getActiveWorkspaces();
      if (activeWorkspaces != null) {
         for (Workspace workspace : activeWorkspaces) {
            if (Objects.equals(workspace.getId(), companyId)) {
               return workspace;
            }
         }
      }

      return null;
   }

   public static final String buildSortedUserKey(String userId1, String userId2) {
      String[] userIds = new String[]{userId1, userId2};
      // The two ids are put in the order given by SortComparator(6), then joined as first + "_" +
      // second.
      ArraysKt.sortWith(userIds, new SortComparator(6));
      return StringJoins.concat3(userIds[0], "_", userIds[1]);
   }

   public static final String getConversationTypeLabel(ConversationType type, Context context) {
      int stringRes;
      // Any type other than the five listed falls to the default string; a null type throws
      // NullPointerException at the switch.
      switch(type) {
      case Group:
         stringRes = 2132018043;
         break;
      case Case:
         stringRes = 2132018040;
         break;
      case SelfChat:
         stringRes = 2132018044;
         break;
      case ChatWithOtherTeam:
         stringRes = 2132018045;
         break;
      case External:
         stringRes = 2132018042;
         break;
      default:
         stringRes = 2132018041;
      }

      String label = context.getString(stringRes);
      return label;
   }
}
