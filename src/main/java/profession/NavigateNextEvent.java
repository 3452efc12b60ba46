/*
 * Immutable one-shot event carrying the category and name to navigate to, with value equality over
 * both strings.
 */
package profession;

import kotlin.jvm.internal.Intrinsics;

/**
 * Event class used to represent the navigation to next screen i.e. Profession details.
 *
 * @param category Category of selected profession
 * @param name Name of selected profession
 */
public final class NavigateNextEvent extends ProfessionEvent {
    public final String category;
    public final String name;

    /**
     * Rejects a null category or name up front, which hashCode and equals rely on.
     */
    public NavigateNextEvent(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "category");
        Intrinsics.checkNotNullParameter(str2, "name");
        this.category = str;
        this.name = str2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NavigateNextEvent)) {
            return false;
        }
        NavigateNextEvent navigateNextEvent = (NavigateNextEvent) obj;
        // Both strings must match; the same category with a different name gives false.
        if (!Intrinsics.areEqual(this.category, navigateNextEvent.category) || !Intrinsics.areEqual(this.name, navigateNextEvent.name)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Category hash times 31 plus name hash; for example, hashes 2 and 5 give 2*31+5 = 67.
        return this.name.hashCode() + (this.category.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // The text form is labelled NavigateNext rather than with the class name.
        StringBuilder sb2 = new StringBuilder("NavigateNext(category=");
        sb2.append(this.category);
        sb2.append(", name=");
        sb2.append(this.name);
        sb2.append(")");
        return sb2.toString();
    }
}
