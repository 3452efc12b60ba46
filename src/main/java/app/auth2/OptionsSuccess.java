/*
 * OptionsState case carrying the fetched list of options, which must be non-null; equality and
 * hash delegate to the list, and toString prints Success(options=...).
 */
package app.auth2;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class OptionsSuccess extends OptionsState {
    public final List options;

    public OptionsSuccess(List list) {
        super();
        // The list is stored as given, so two instances built from lists with equal contents
        // compare equal.
        Intrinsics.checkNotNullParameter(list, "options");
        this.options = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OptionsSuccess)) {
            return false;
        }
        OptionsSuccess optionsSuccess = (OptionsSuccess) obj;
        if (!Intrinsics.areEqual(this.options, optionsSuccess.options)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.options.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("Success(options=").append(this.options).append(")").toString();
    }
}
