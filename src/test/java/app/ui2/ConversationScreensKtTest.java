package app.ui2;

import android.app.Activity;
import androidx.activity.ComponentActivity;
import androidx.compose.runtime.AbstractApplier;
import androidx.compose.runtime.Composition;
import androidx.compose.runtime.CompositionKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.Recomposer;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import app.auth2.TeamSuccess;
import app.repository2.SessionListener;
import app.state.TeamViewModel;
import kotlin.Unit;
import kotlinx.coroutines.ExecutorsKt;
import nz.co.dravonia.app.infrastructure.models.Team;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Create a team in a workspace: once the team is created, the screen hands its id back to the caller and
 * closes. Java, because it calls the compiled composable (no compose plugin here). The screen is composed headless
 * with the activity as its context: a window's composition would start Compose's global snapshot dispatch, which
 * other tests' state writes leave stuck for the suite's later screen tests.
 */
@RunWith(RobolectricTestRunner.class)
public class ConversationScreensKtTest {
    /** The created team returns before any node is emitted, so nothing is applied. */
    private static final class NoNodes extends AbstractApplier<Object> {
        NoNodes() { super(Unit.INSTANCE); }
        @Override public void insertTopDown(int index, Object instance) {}
        @Override public void insertBottomUp(int index, Object instance) {}
        @Override public void remove(int index, int count) {}
        @Override public void move(int from, int to, int count) {}
        @Override protected void onClear() {}
    }

    @Test
    public void createdTeamIsReturnedToTheCaller() {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        TeamViewModel viewModel = new TeamViewModel("w-1", new SessionListener() {});
        viewModel.teamState.setValue(new TeamSuccess(new Team("t-9", "Night shift", null, true, null, null, null)));

        // Effects (the name field's focus request) are not run here.
        Recomposer recomposer = new Recomposer(ExecutorsKt.from(command -> { }));
        Composition composition = CompositionKt.Composition(new NoNodes(), recomposer);
        composition.setContent((composer, changed) -> {
            CompositionLocalKt.CompositionLocalProvider(AndroidCompositionLocals_androidKt.getLocalContext().provides(activity),
                (inner, innerChanged) -> {
                    ConversationScreensKtKt.CreateTeamScreen(null, viewModel, inner, 0, 1);
                    return Unit.INSTANCE;
                }, composer, 0);
            return Unit.INSTANCE;
        });
        composition.dispose();
        recomposer.cancel();

        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("t-9", shadow.getResultIntent().getStringExtra("extra.team.id"));
    }
}
