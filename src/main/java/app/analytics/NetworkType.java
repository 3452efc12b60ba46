/*
 * Network kinds passed, with a signal quality, to the indicator updater.
 */
package app.analytics;

public enum NetworkType {
    WIFI,
    MOBILE_DATA;
}
