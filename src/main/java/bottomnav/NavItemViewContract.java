/*
 * Marker interface adding nothing to AppCompat's menu item view contract.
 */
package bottomnav;

import androidx.appcompat.view.menu.MenuView;

public interface NavItemViewContract extends MenuView.ItemView {
}
