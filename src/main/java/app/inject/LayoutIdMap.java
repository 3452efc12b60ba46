package app.inject;

import java.util.HashMap;

/**
 * Static lookup table filled once, when the class is loaded. The field is never reassigned, but
 * the map itself is public and mutable.
 */
public abstract class LayoutIdMap {
   /**
    * The initial capacity of 53 equals the number of layout names written below.
    */
   public static final HashMap layoutIdMap = new HashMap(53);

   static {
      // Every name keeps the "layout/<name>_0" form. Moving an ID to another line pairs it with a
      // different name without any error.
      layoutIdMap.put("layout/activity_new_conversation_0", 2131558451);
      layoutIdMap.put("layout/activity_patient_lookup_result_0", 2131558455);
      layoutIdMap.put("layout/add_new_role_item_header_0", 2131558480);
      layoutIdMap.put("layout/bk_fragment_home_0", 2131558489);
      layoutIdMap.put("layout/dialog_invite_0", 2131558516);
      layoutIdMap.put("layout/expandable_header_0", 2131558544);
      layoutIdMap.put("layout/expandable_recycler_view_0", 2131558545);
      layoutIdMap.put("layout/fragment_block_list_0", 2131558554);
      layoutIdMap.put("layout/fragment_change_password_0", 2131558557);
      layoutIdMap.put("layout/fragment_confirm_email_0", 2131558560);
      layoutIdMap.put("layout/fragment_contact_details_0", 2131558563);
      layoutIdMap.put("layout/fragment_create_workspace_0", 2131558570);
      layoutIdMap.put("layout/fragment_email_privacy_controls_0", 2131558577);
      layoutIdMap.put("layout/fragment_forgot_password_0", 2131558582);
      layoutIdMap.put("layout/fragment_home_0", 2131558588);
      layoutIdMap.put("layout/fragment_identity_verification_start_0", 2131558590);
      layoutIdMap.put("layout/fragment_library_0", 2131558594);
      layoutIdMap.put("layout/fragment_media_export_0", 2131558595);
      layoutIdMap.put("layout/fragment_my_network_0", 2131558599);
      layoutIdMap.put("layout/fragment_new_conversation_0", 2131558600);
      layoutIdMap.put("layout/fragment_patient_file_viewer_0", 2131558605);
      layoutIdMap.put("layout/fragment_phone_privacy_controls_0", 2131558607);
      layoutIdMap.put("layout/fragment_photo_preview_item_0", 2131558614);
      layoutIdMap.put("layout/fragment_pick_consent_form_0", 2131558615);
      layoutIdMap.put("layout/fragment_sign_in_0", 2131558635);
      layoutIdMap.put("layout/fragment_video_preview_0", 2131558640);
      layoutIdMap.put("layout/fragment_workspace_profile_0", 2131558642);
      layoutIdMap.put("layout/item_clinical_record_0", 2131558650);
      layoutIdMap.put("layout/item_contact_0", 2131558652);
      layoutIdMap.put("layout/item_footer_0", 2131558658);
      layoutIdMap.put("layout/item_header_0", 2131558659);
      layoutIdMap.put("layout/item_search_result_header_0", 2131558670);
      layoutIdMap.put("layout/item_search_team_0", 2131558671);
      layoutIdMap.put("layout/item_team_0", 2131558672);
      layoutIdMap.put("layout/item_unverified_0", 2131558673);
      layoutIdMap.put("layout/layout_clock_in_status_0", 2131558675);
      layoutIdMap.put("layout/layout_clock_in_user_0", 2131558676);
      layoutIdMap.put("layout/layout_selected_participant_0", 2131558690);
      layoutIdMap.put("layout/layout_uploading_photo_dialog_0", 2131558691);
      layoutIdMap.put("layout/list_item_consent_form_0", 2131558698);
      layoutIdMap.put("layout/list_item_conversation_header_0", 2131558703);
      layoutIdMap.put("layout/list_item_conversation_profile_0", 2131558704);
      layoutIdMap.put("layout/list_item_library_media_0", 2131558712);
      layoutIdMap.put("layout/list_item_message_server_0", 2131558719);
      layoutIdMap.put("layout/list_item_message_status_0", 2131558720);
      layoutIdMap.put("layout/list_item_msg_status_header_0", 2131558721);
      layoutIdMap.put("layout/list_item_participant_0", 2131558723);
      layoutIdMap.put("layout/list_item_participant_admin_0", 2131558724);
      layoutIdMap.put("layout/list_item_photo_0", 2131558726);
      layoutIdMap.put("layout/list_item_pick_consent_form_0", 2131558727);
      layoutIdMap.put("layout/list_item_simple_2lines_0", 2131558732);
      layoutIdMap.put("layout/list_item_workspace_0", 2131558736);
      // The map is raw, so key and value types are not checked at compile time.
      layoutIdMap.put("layout/patient_lookup_result_item_0", 2131558906);
   }
}
