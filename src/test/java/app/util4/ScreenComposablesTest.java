package app.util4;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import androidx.activity.ComponentActivity;
import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.test.core.app.ApplicationProvider;
import app.analytics.AnalyticsTracker;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlinx.coroutines.Dispatchers;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import workspace.onboarding.AddWorkspaceState;
import workspace.onboarding.AddWorkspaceViewModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Add-workspace screen (job 89): tapping "join via link" turns joining on in the view model and the screen shows its
 * progress indicator. Java, because it calls the compiled composable (no compose test library, no compose plugin here).
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenComposablesTest {
    private static void nodes(View view, List<SemanticsNode> out) {
        if (view instanceof ViewRootForTest) collect(((ViewRootForTest) view).getSemanticsOwner().getRootSemanticsNode(), out);
        else if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) nodes(((ViewGroup) view).getChildAt(i), out);
    }

    private static void collect(SemanticsNode node, List<SemanticsNode> out) {
        out.add(node);
        for (SemanticsNode child : node.getChildren()) collect(child, out);
    }

    private static List<SemanticsNode> screen(ComponentActivity activity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        List<SemanticsNode> out = new ArrayList<>();
        nodes(activity.getWindow().getDecorView(), out);
        return out;
    }

    private final ActivityController<ComponentActivity> controller = start();

    /** Frames run only as the looper's clock moves on (a progress indicator never settles). */
    private static ActivityController<ComponentActivity> start() {
        ShadowChoreographer.setPaused(true);
        return Robolectric.buildActivity(ComponentActivity.class).setup();
    }

    /** Disposes the composition and lets its last frame run, so the next composition in this sandbox gets frames. */
    @After
    public void finish() {
        controller.pause().stop().destroy();
        ShadowChoreographer.setPaused(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void joinByLinkStartsJoiningAndShowsProgress() {
        ComponentActivity activity = controller.get();
        AddWorkspaceViewModel viewModel = new AddWorkspaceViewModel(
            new AnalyticsTracker(ApplicationProvider.getApplicationContext()), Dispatchers.getMain());
        ComponentActivityKt.setContent(activity, null, (composer, changed) -> {
            ScreenComposablesKt.AddWorkspaceScreen(viewModel, composer, 0);
            return Unit.INSTANCE;
        });
        assertTrue(screen(activity).stream().noneMatch(n -> n.getConfig().contains(SemanticsProperties.INSTANCE.getProgressBarRangeInfo())));

        SemanticsNode link = screen(activity).stream()
            .filter(n -> String.valueOf(n.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null)).equals("[Join a workspace via link]"))
            .findFirst().get();
        link.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();

        assertTrue(screen(activity).stream().anyMatch(n -> n.getConfig().contains(SemanticsProperties.INSTANCE.getProgressBarRangeInfo())));
        assertEquals(new AddWorkspaceState(true, true), viewModel.getState());
    }
}
