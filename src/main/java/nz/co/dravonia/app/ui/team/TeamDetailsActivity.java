/*
 * Shows team details with Jetpack Compose. onCreate reads the is_add_new, team_id, is_editable and
 * hide_secure_message extras and passes them to TeamDetailsContentHost, whose content becomes the
 * activity's Compose root.
 */
package nz.co.dravonia.app.ui.team;

import app.team.ui.TeamDetailsContentHost;

import android.os.Bundle;

import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.conversation4.ActivityInjector;


public final class TeamDetailsActivity extends ActivityInjector {
    public static final int DEFAULT_VALUE = 0;

    public TeamDetailsActivity() {
        super(25);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Missing boolean extras default to false, and a missing team_id gives a null string that
        // is passed on unchanged.
        boolean booleanExtra = getIntent().getBooleanExtra("is_add_new", false);
        String stringExtra = getIntent().getStringExtra("team_id");
        boolean booleanExtra2 = getIntent().getBooleanExtra("is_editable", false);
        boolean booleanExtra3 = getIntent().getBooleanExtra("hide_secure_message", false);
        ComponentActivityKt.setContent(this, null, (kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(-465557793, true, new TeamDetailsContentHost(this, stringExtra, booleanExtra2, booleanExtra3, booleanExtra, 1).getContent()));
    }
}
