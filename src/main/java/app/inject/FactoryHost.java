package app.inject;

/**
 * The provider an IndexedProvider was created by (SwitchingProvider hands out
 * {@code new IndexedProvider(this, n)}).
 */
public interface FactoryHost {
}
