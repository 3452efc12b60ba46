/*
 * Builds once, at class load, a lookup from layout names with a _0 suffix to integer layout ids.
 * The static block fills the shared map two entries at a time through putIntPairs and adds the
 * last entry directly, for 53 entries. Lookups use the exact name string:
 * get("layout/item_team_0") yields 2131558672 as an Integer, and an unknown name yields null.
 */
package app.inject;

import java.util.HashMap;

public abstract class LayoutIdMap {
   /**
    * Raw, mutable and shared; 53 is the initial capacity, not a limit, and equals the entry count
    * of 26 pairs plus one.
    */
   public static final HashMap layoutIdMap = new HashMap(53);

   static {
      // Ids rise in listing order here, but HashMap keeps no order, so iteration will not follow
      // this sequence.
      putIntPairs(
         2131558451,
         layoutIdMap,
         "layout/activity_new_conversation_0",
         2131558455,
         "layout/activity_patient_lookup_result_0"
      );
      // Each call passes id, map, name, id, name; swapping the two ids of a call still compiles
      // but pairs each name with the wrong id.
      putIntPairs(
         2131558480, layoutIdMap, "layout/add_new_role_item_header_0", 2131558489, "layout/bk_fragment_home_0"
      );
      putIntPairs(2131558516, layoutIdMap, "layout/dialog_invite_0", 2131558544, "layout/expandable_header_0");
      putIntPairs(
         2131558545, layoutIdMap, "layout/expandable_recycler_view_0", 2131558554, "layout/fragment_block_list_0"
      );
      putIntPairs(
         2131558557, layoutIdMap, "layout/fragment_change_password_0", 2131558560, "layout/fragment_confirm_email_0"
      );
      putIntPairs(
         2131558563, layoutIdMap, "layout/fragment_contact_details_0", 2131558570, "layout/fragment_create_workspace_0"
      );
      putIntPairs(
         2131558577,
         layoutIdMap,
         "layout/fragment_email_privacy_controls_0",
         2131558582,
         "layout/fragment_forgot_password_0"
      );
      putIntPairs(2131558588, layoutIdMap, "layout/fragment_home_0", 2131558590, "layout/fragment_identity_verification_start_0");
      putIntPairs(2131558594, layoutIdMap, "layout/fragment_library_0", 2131558595, "layout/fragment_media_export_0");
      putIntPairs(
         2131558599, layoutIdMap, "layout/fragment_my_network_0", 2131558600, "layout/fragment_new_conversation_0"
      );
      putIntPairs(
         2131558605,
         layoutIdMap,
         "layout/fragment_patient_file_viewer_0",
         2131558607,
         "layout/fragment_phone_privacy_controls_0"
      );
      putIntPairs(
         2131558614, layoutIdMap, "layout/fragment_photo_preview_item_0", 2131558615, "layout/fragment_pick_consent_form_0"
      );
      putIntPairs(2131558635, layoutIdMap, "layout/fragment_sign_in_0", 2131558640, "layout/fragment_video_preview_0");
      putIntPairs(
         2131558642, layoutIdMap, "layout/fragment_workspace_profile_0", 2131558650, "layout/item_clinical_record_0"
      );
      putIntPairs(2131558652, layoutIdMap, "layout/item_contact_0", 2131558658, "layout/item_footer_0");
      putIntPairs(
         2131558659, layoutIdMap, "layout/item_header_0", 2131558670, "layout/item_search_result_header_0"
      );
      putIntPairs(
         2131558671, layoutIdMap, "layout/item_search_team_0", 2131558672, "layout/item_team_0"
      );
      putIntPairs(
         2131558673, layoutIdMap, "layout/item_unverified_0", 2131558675, "layout/layout_clock_in_status_0"
      );
      putIntPairs(
         2131558676, layoutIdMap, "layout/layout_clock_in_user_0", 2131558690, "layout/layout_selected_participant_0"
      );
      putIntPairs(
         2131558691, layoutIdMap, "layout/layout_uploading_photo_dialog_0", 2131558698, "layout/list_item_consent_form_0"
      );
      putIntPairs(
         2131558703, layoutIdMap, "layout/list_item_conversation_header_0", 2131558704, "layout/list_item_conversation_profile_0"
      );
      putIntPairs(
         2131558712, layoutIdMap, "layout/list_item_library_media_0", 2131558719, "layout/list_item_message_server_0"
      );
      putIntPairs(
         2131558720, layoutIdMap, "layout/list_item_message_status_0", 2131558721, "layout/list_item_msg_status_header_0"
      );
      putIntPairs(
         2131558723, layoutIdMap, "layout/list_item_participant_0", 2131558724, "layout/list_item_participant_admin_0"
      );
      putIntPairs(2131558726, layoutIdMap, "layout/list_item_photo_0", 2131558727, "layout/list_item_pick_consent_form_0");
      putIntPairs(
         2131558732, layoutIdMap, "layout/list_item_simple_2lines_0", 2131558736, "layout/list_item_workspace_0"
      );
      // Added on its own, which makes the total odd.
      layoutIdMap.put("layout/patient_lookup_result_item_0", 2131558906);
   }

   /** Puts firstName to firstId and secondName to secondId (the pairs the block above hands in). */
   private static void putIntPairs(int firstId, HashMap map, String firstName, int secondId, String secondName) {
      // A repeated name would overwrite the earlier id, since HashMap.put replaces the value; the
      // names in the block above are all distinct.
      map.put(firstName, firstId);
      map.put(secondName, secondId);
   }
}
