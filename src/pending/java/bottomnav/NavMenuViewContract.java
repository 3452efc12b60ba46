package bottomnav;

import navbar.MenuViewCallback;

/**
 * Adds no members to MenuViewCallback; it only gives bottom-nav menu views their own type.
 */
public interface NavMenuViewContract extends MenuViewCallback {
}
