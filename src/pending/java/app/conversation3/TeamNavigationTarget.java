/*
 * Object whose kind selects either an intent to open or the answer to a temporal query in b. Kind
 * 1 builds a search-in-conversation intent; any other kind builds a create-team intent for a
 * workspace.
 */
package app.conversation3;

import android.content.Context;
import android.content.Intent;

import app.search.SearchArgs;
import nz.co.dravonia.app.ui.messages.conversation.search.SearchInConversationActivity;
import nz.co.dravonia.app.ui.team.create.CreateTeamActivity;

import org.threeten.bp.DateTimeException;

public final class TeamNavigationTarget implements Rf.p_2 {

  public int kind;

  public TeamNavigationTarget(int i) {
    this.kind = i;
  }

  public TeamNavigationTarget(int i, int i2) {
    // Kinds outside 1 to 17 become 0, so kinds 18 to 20, which b handles, come only from the
    // one-argument constructor.
    this(i >= 1 && i <= 17 ? i : 0);
  }

  public final Intent createTeamIntent(Context context, String id) {
    switch (this.kind) {
      case 1: {
        H5.j_2.l(context, "context");
        H5.j_2.l(id, "conversationID");
        Intent intent = new Intent(context, SearchInConversationActivity.class).putExtra(SearchArgs.CONVERSATION_ID, id);
        H5.j_2.k(intent, "putExtra(...)");
        return intent;
      }
      default: {
        H5.j_2.l(context, "context");
        H5.j_2.l(id, "workspaceId");
        Intent intent = new Intent(context, CreateTeamActivity.class);
        intent.putExtra("extra.workspace.id", id);
        return intent;
      }
    }
  }

  @Override
  public final Object b(Rf.l_2 temporal) {
    switch (kind) {
      case 18: {
        Nf.c_2 firstDay = Nf.c_2.MONDAY;
        Nf.c_2 dayOfWeek;
        if (temporal instanceof Nf.c_2) {
          dayOfWeek = (Nf.c_2) temporal;
        } else {
          try {
            // A failure is rethrown with the input and its class in the message and the original
            // exception as the cause.
            dayOfWeek = Nf.c_2.m(temporal.j(Rf.a_2.DAY_OF_WEEK));
          } catch (DateTimeException e) {
            throw new DateTimeException("Unable to obtain DayOfWeek from TemporalAccessor: " + temporal
                + ", type " + temporal.getClass().getName(), e);
          }
        }
        return dayOfWeek;
      }
      case 19:
        return Nf.r_2.l(temporal);
      case 20:
        return Of.f_2.a(temporal);
      default: {
        // Queries Rf.o_2.a first and falls back to Rf.o_2.e only when that returns null.
        Nf.A_2 zone = (Nf.A_2) temporal.g(Rf.o_2.a);
        return zone == null ? (Nf.A_2) temporal.g(Rf.o_2.e) : zone;
      }
    }
  }
}
