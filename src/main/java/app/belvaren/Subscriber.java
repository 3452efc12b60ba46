/*
 * Subscriber type for the app that adds no members to reactivestreams.Subscriber.
 */
package app.belvaren;


public interface Subscriber extends reactivestreams.Subscriber {
}
