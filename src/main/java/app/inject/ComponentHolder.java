/*
 * Holds one ServiceProvider, exposed as the final components field.
 */
package app.inject;

public final class ComponentHolder {
    public final ServiceProvider components;

    public ComponentHolder(ServiceProvider provider) {
        this.components = provider;
    }
}
