/*
 * Adds nothing to ConsentListener; ConsentFormAdapter takes it as the callback for every consent
 * row.
 */
package app.ui.adapters;

import app.consent.ConsentListener;

public interface ConsentCallback extends ConsentListener {
}
