// Stand-in for androidx.navigation:navigation-ui's AppBarConfiguration (the artifact is not served):
// only the members the app calls. Own code.
package androidx.navigation.ui;

import java.util.HashSet;
import java.util.Set;

/** The destinations treated as top level (no up arrow) by NavigationUI. */
public final class AppBarConfiguration {
    private final Set<Integer> topLevelDestinations;

    private AppBarConfiguration(Set<Integer> topLevelDestinations) {
        this.topLevelDestinations = topLevelDestinations;
    }

    public Set<Integer> getTopLevelDestinations() {
        return topLevelDestinations;
    }

    /** The drawer this configuration opens on "up"; the app sets none. */
    public androidx.customview.widget.Openable getOpenableLayout() {
        return null;
    }

    public static final class Builder {
        private final Set<Integer> topLevelDestinations = new HashSet<>();

        public Builder(Set<Integer> topLevelDestinationIds) {
            topLevelDestinations.addAll(topLevelDestinationIds);
        }

        public AppBarConfiguration build() {
            return new AppBarConfiguration(topLevelDestinations);
        }
    }
}
