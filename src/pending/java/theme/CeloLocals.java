/*
 * Holds a shared local built with FragmentClickLambda.Empty and two lookups through
 * DimenResolver.resolve. getColor packs its float result into a long with CursorUtil.packedColor.
 */
package theme;

import app.concurrency.l1_2;
import app.concurrency.m_2;
import app.concurrency.q_2;

import resources.DimenResolver;

import units.CursorUtil;

public abstract class CeloLocals {

    public static final l1_2 defaultLocalColors = new l1_2(FragmentClickLambda.Empty);

    public static final float getDimension(m_2 composer) {
        q_2 cmp = (q_2) composer;
        // The cast fails for any other composer type, and resolve must stay between U and
        // t(false).
        cmp.U(43732097);
        float result = DimenResolver.resolve(2131165291, cmp);
        cmp.t(false);
        return result;
    }

    public static final long getColor(int colorRes, m_2 composer) {
        float resolved = DimenResolver.resolve(colorRes, composer);
        return CursorUtil.packedColor(4294967296L, resolved);
    }
}
