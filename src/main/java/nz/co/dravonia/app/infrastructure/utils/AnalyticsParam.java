/*
 * Names the parameter keys attached to analytics events; each constant holds the fixed string id
 * used as the key, read through getId.
 */
package nz.co.dravonia.app.infrastructure.utils;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum AnalyticsParam {
    REASON("reason"),
    DEVICE_ID("deviceId"),
    FLOW("flow"),
    PAGE_NAME("page_name"),
    SELECTED_COUNTRY("selected_country"),
    DATA_REGION("data_region"),
    IS_CHANGED("is_changed"),
    IS_RESENDING("is_resending"),
    SUCCESS("success"),
    ACTION("action"),
    TYPE("type"),
    READ("read"),
    /**
     * COLLEAGUES_ADDED and NUMBER_OF_ADDED_COLLEAGUES carry the same id, so both write to the same
     * key and an id alone cannot tell which constant was used.
     */
    COLLEAGUES_ADDED("number_of_added_colleagues"),
    DEPARTMENT_ADDED("department_added"),
    POSITION_ADDED("position_added"),
    LINK_TYPE("link_type"),
    LINK_RESET("is_link_reset"),
    IS_ACTIONED("is_actioned"),
    BUTTON_ID("button_id"),
    SOURCE("source"),
    PERMISSION_TYPE("permission_type"),
    NUMBER_OF_ADDED_COLLEAGUES("number_of_added_colleagues"),
    CONVERSATION_TYPE("conversation_type"),
    ACCORDION_ACTION("accordion_action"),
    CARD_TYPE("card_type"),
    NUMBER_OF_FILES("number_of_files"),
    HIDDEN_WORKSPACE("hidden_workspace"),
    CURRENT_USER("current_user");

    /**
     * Entries list built once from values(), in declaration order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String id;

    public final String getId() {
        return this.id;
    }

    private AnalyticsParam(String str) {
        this.id = str;
    }
}
