/*
 * Names the analytics events the app can log, each constant carrying the fixed string id that is
 * sent as the event name; callers read it with getId.
 */
package nz.co.dravonia.app.infrastructure.utils;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum AnalyticsEvent {
    SIGN_IN("login_custom"),
    SIGN_OUT("sign_out"),
    PAGE_VIEW("celo_page_view"),
    COUNTRY_SELECTED("country_selected"),
    COUNTRY_SUBMITTED("country_submitted"),
    EMAIL_SUBMITTED("email_submitted"),
    EMAIL_CODE_SUBMITTED("email_code_submitted"),
    WELCOME_SCREEN_ACTION("welcome_screen_action"),
    FIND_COLLEAGUES_ACTION("find_colleagues_action"),
    ADD_WORKSPACE_ACTION("add_workspace_action"),
    SKIP_WORKSPACE("skip_workspace"),
    REGISTER_USER_INTEREST("register_user_interest"),
    REGISTER_USER("register_user"),
    CTA("CTA"),
    LINK_GET("link_get"),
    LINK_ACTIONED("link_actioned"),
    BUTTON_CLICK("button_click"),
    LINK_SHARE("link_share"),
    LINK_RESET("link_reset"),
    LINK_TOGGLE("link_toggle_sharing"),
    PERMISSION_ALLOWED("allow_permission"),
    CAROUSEL_ENGAGEMENT("carousel_engagement"),
    VIDEO_COMPRESS_ERROR("video_compress_error"),
    UNKNOWN_ERROR("unknown_error"),
    CONVERSATION_ERROR("conversation_error");

    /**
     * Entries list built once from values(), in declaration order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String id;

    public final String getId() {
        return this.id;
    }

    /**
     * Each constant's id is set here and never changes afterwards.
     */
    private AnalyticsEvent(String str) {
        this.id = str;
    }
}
