/*
 * Marker interface adding nothing to AppCompat's MenuView contract.
 */
package bottomnav;

import androidx.appcompat.view.menu.MenuView;

public interface NavMenuViewContract extends MenuView {
}
