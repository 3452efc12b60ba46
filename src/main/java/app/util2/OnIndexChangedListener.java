/*
 * Callback interface with one method that receives an int index.
 */
package app.util2;

public interface OnIndexChangedListener {
    void onIndexChanged(int index);
}
