package bottomnav;

import navbar.ItemViewCallback;

/**
 * Adds no members to ItemViewCallback; it only gives bottom-nav item views their own type.
 */
public interface NavItemViewContract extends ItemViewCallback {
}
