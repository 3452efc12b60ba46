/*
 * Component factory that holds a parent factory host and an index, both fixed at construction.
 */
package app.inject;

import factory.ComponentFactory;

public final class IndexedProvider implements ComponentFactory {
  public final int index;

  public final FactoryHost parent;

  public IndexedProvider(final FactoryHost parent, final int index) {
    this.index = index;
    this.parent = parent;
  }
}
