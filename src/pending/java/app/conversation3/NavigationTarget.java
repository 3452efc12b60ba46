/*
 * Object whose kind field picks one behaviour: answering a temporal query in b, or building a
 * chat-invite or clock-out intent. Static helpers build the app version warning intent and read
 * gallery data from an intent.
 */
package app.conversation3;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import app.data.AppVersionWarning;
import app.gallery.GalleryData;
import app.patient.IntentExtras;
import nz.co.dravonia.app.ui.messages.conversation.ConversationActivity;
import nz.co.dravonia.app.ui.messages.conversation.details.GroupOrCaseChatInviteActivity;
import nz.co.dravonia.app.ui.team.clockout.ClockOutActivity;
import nz.co.dravonia.app.ui.warning.AppVersionWarningActivity;

import org.threeten.bp.DateTimeException;

public final class NavigationTarget implements Hf.a_2, Rf.p_2 {

  /**
   * Kind 0 and kinds 1 to 17 can come from the two-argument constructor; kinds 19 and 20, which b
   * handles, come only from the one-argument one.
   */
  public int kind;

  public NavigationTarget(int i) {
    this.kind = i;
  }

  public NavigationTarget(int i, int i2) {
    // Values outside 1 to 17 become 0 and the second argument is ignored; for example, (19, 5)
    // gives kind 0, not 19.
    this(i >= 1 && i <= 17 ? i : 0);
  }

  @Override
  public final Hf.b_2 a(String str) {
    return Jf.c_2.b;
  }

  @Override
  public final Object b(Rf.l_2 temporal) {
    // Kind 19 returns the input unchanged when it is already an Nf.p_2. Otherwise it reads
    // MONTH_OF_YEAR and DAY_OF_MONTH, first passing the input through Nf.h_2.q when Of.f_2.a of it
    // differs from Of.g_2.a.
    switch (this.kind) {
      case 19:
        int i2 = Nf.p_2.c;
        if (temporal instanceof Nf.p_2) {
          return (Nf.p_2) temporal;
        }
        try {
          if (!Of.g_2.a.equals(Of.f_2.a(temporal))) {
            temporal = Nf.h_2.q(temporal);
          }
          return Nf.p_2.l(temporal.j(Rf.a_2.MONTH_OF_YEAR), temporal.j(Rf.a_2.DAY_OF_MONTH));
        } catch (DateTimeException e) {
          throw new DateTimeException("Unable to obtain MonthDay from TemporalAccessor: " + temporal + ", type " + temporal.getClass().getName());
        }
      case 20:
        return Nf.E_2.n(temporal);
      default:
        // Any other kind, including 0, hands the query back to the temporal with this object as
        // the query.
        return (Rf.q_2) temporal.g(this);
    }
  }

  /**
   * Creates the intent for the app version warning screen. Unless the warning is
   * only a recommended update, the current task is cleared.
   */
  public static Intent createAppVersionWarningIntent(AppVersionWarning appVersionWarning, Context context) {
    H5.j_2.l(appVersionWarning, "appVersionWarning");
    H5.j_2.l(context, "context");
    Intent intent = new Intent(context, AppVersionWarningActivity.class);
    intent.putExtra("extra.app-version-warning", appVersionWarning);
    if (appVersionWarning.isRecommendedUpdate()) {
      intent.addFlags(268435456);
      intent.addFlags(536870912);
    } else {
      intent.addFlags(32768);
      intent.addFlags(268435456);
      intent.addFlags(536870912);
    }
    return intent;
  }

  public static GalleryData parseGalleryData(Intent intent) {
    GalleryData galleryData;

    if (intent != null) {
      // Only SDK levels above 33 use IntentExtras.readGalleryData; level 33 and below read the
      // parcelable stored under extra-gallery-data.
      if (Build.VERSION.SDK_INT > 33) {
        galleryData = (GalleryData) IntentExtras.readGalleryData(intent);
      }
      else {
        galleryData = intent.getParcelableExtra("extra-gallery-data");
      }

      if (galleryData != null) {
        return galleryData;
      }
    }

    // A null intent or a missing extra yields an empty GalleryData with an empty list and false,
    // so callers never get null.
    return new GalleryData(new ArrayList<>(), false);
  }

  /**
   * Kind 1 opens the group or case chat invite screen for a conversation;
   * any other kind opens the clock-out screen for a team.
   */
  public final Intent createTargetIntent(Context context, String id) {
    switch (this.kind) {
      case 1: {
        H5.j_2.l(id, "conversationId");
        Intent intent = new Intent(context, GroupOrCaseChatInviteActivity.class)
            .putExtra("extra.conversation.id", id);
        H5.j_2.k(intent, "putExtra(...)");
        return intent;
      }
      default: {
        H5.j_2.l(id, "teamId");
        Intent intent = new Intent(context, ClockOutActivity.class);
        intent.putExtra("EXTRA_TEAM_ID", id);
        return intent;
      }
    }
  }

  /**
   * Creates a conversation preview fragment for the given conversation,
   * optionally with a message marker.
   */
  public final Fragment createConversationFragment(String conversationId, String messageMarker) {
    H5.j_2.l(conversationId, "conversationId");

    ConversationPreviewFragment conversationPreviewFragment = new ConversationPreviewFragment(0);
    Bundle bundle = new Bundle();
    bundle.putString(ConversationActivity.EXTRA_CONVERSATION_ID, conversationId);
    // A null marker is left out of the bundle rather than stored as null.
    if (messageMarker != null) {
      bundle.putString(ConversationActivity.EXTRA_MESSAGE_MARKER, messageMarker);
    }
    conversationPreviewFragment.setArguments(bundle);
    return conversationPreviewFragment;
  }
}
