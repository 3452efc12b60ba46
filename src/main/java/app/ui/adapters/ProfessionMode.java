/*
 * A stateless filter mode shared through INSTANCE; it selects the profession detail line.
 */
package app.ui.adapters;

import app.util4.FilterMode;

public final class ProfessionMode extends FilterMode {
    public static final ProfessionMode INSTANCE = new ProfessionMode();
}
