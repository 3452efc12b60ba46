/*
 * Callback that receives one string result through onResult.
 */
package app.dialog;

public interface StringResultListener {
    void onResult(String result);
}
