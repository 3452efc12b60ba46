/*
 * Empty marker interface in app.media2; it declares no methods for implementers to provide.
 */
package app.media2;

public interface MediaListener {}
