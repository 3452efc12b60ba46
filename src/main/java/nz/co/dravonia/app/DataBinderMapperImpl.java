/*
 * Turns a layout resource id and an inflated root view into the matching ViewDataBinding for the
 * data-binding framework. The static layoutIds table maps each supported layout id to a small
 * index. getDataBinder looks that index up, checks that the root view's tag names the same layout,
 * then either passes the view to a one-argument binding constructor or builds the binding in place
 * from the views collected by ViewDataBinding.mapBindings. Each in-place build runs the same steps
 * in order: map the views, construct, set the dirty flags to -1, clear tags on bound views, store
 * the binding on the root under R.id.dataBinding, then call invalidateAll. getLayoutId goes the
 * other way, from a tag string to a layout id through LayoutIdMap, and collectDependencies adds
 * the library's base-adapters mapper so the framework consults it as well.
 */
package nz.co.dravonia.app;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.percentlayout.widget.PercentFrameLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ButtonFormBindingImpl;
import app.ui.binding.ButtonLayoutBinding;
import app.ui.binding.ClickablePercentItemBinding;
import app.ui.binding.ClockInFooterBindingImpl;
import app.ui.binding.ComposeTabsBindingImpl;
import app.ui.binding.ConsentFormItemBinding;
import app.ui.binding.ConsentFormPickerItemBinding;
import app.ui.binding.ConsentItemBinding;
import app.ui.binding.ConsentListBinding;
import app.ui.binding.ConstraintItemBinding;
import app.ui.binding.CounterCardBinding;
import app.ui.binding.ForgotPasswordBinding;
import app.ui.binding.ForgotPasswordBinding2;
import app.ui.binding.FrameContainerBinding;
import app.ui.binding.IconRowContentBinding;
import app.ui.binding.ImageViewerContentBinding;
import app.ui.binding.ItemCheckableRowBinding;
import app.ui.binding.ItemLabelRowBinding;
import app.ui.binding.ItemMediaCardBinding;
import app.ui.binding.LoginFormBinding;
import app.ui.binding.LottieEmptyBinding;
import app.ui.binding.NestedScrollBindingImpl;
import app.ui.binding.PanelBindingImpl;
import app.ui.binding.PdfPageBinding;
import app.ui.binding.PercentListBinding;
import app.ui.binding.ProfileBadgeBinding2;
import app.ui.binding.ProfileHeaderBinding2;
import app.ui.binding.ProfileHeaderItemBinding;
import app.ui.binding.ProfileRowBinding;
import app.ui.binding.ProgressItemBinding;
import app.ui.binding.ProgressRowBinding;
import app.ui.binding.RecyclerButtonContentBinding;
import app.ui.binding.RefreshListBinding;
import app.ui.binding.RowBindingImpl;
import app.ui.binding.SearchListBinding;
import binding.ConfirmEmailBinding;
import binding.SearchTeamItemBinding;
import app.ui.binding.SettingsFormBinding;
import app.ui.binding.SettingsPanelBindingImpl;
import app.ui.binding.SimpleTextBinding;
import app.ui.binding.SingleBindingImpl;
import app.ui.binding.SingleTextBinding;
import app.ui.binding.SwitchSettingsBinding;
import app.ui.binding.TabsBinding;
import app.ui.binding.TabsBindingImpl;
import app.ui.binding.ToolbarBinding2;
import app.ui.binding.ToolbarScreenBinding;
import app.ui.binding.TwoLabelItemBinding;
import app.ui.binding.VideoPlayerBinding;

import app.inject.LayoutIdMap;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

import nz.co.dravonia.app.ui.widgets.DrawShadowFrameLayout;
import nz.co.dravonia.app.ui.widgets.ProfileImageView;

/**
 * The only state is the static layoutIds table, filled once by the static initializer when the
 * class loads. Both getDataBinder methods read it, getLayoutId reads LayoutIdMap instead, and the
 * class keeps no instance fields.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
	// Maps layout resource ids to the internal binding index used by b()
	public static final SparseIntArray layoutIds = new SparseIntArray(53);

	static {
		// Each put pairs an R.layout id with the value used as a case label in getDataBinder, so
		// activity_new_conversation stores 1 and is handled by case 1, which expects the tag
		// layout/activity_new_conversation_0. If a value changes here, the matching case label
		// must change too; otherwise the layout is sent to another layout's tag check and throws
		// IllegalArgumentException.
		layoutIds.put(R.layout.activity_new_conversation, 1);
		layoutIds.put(R.layout.activity_patient_lookup_result, 2);
		layoutIds.put(R.layout.add_new_role_item_header, 3);
		layoutIds.put(R.layout.bk_fragment_home, 4);
		layoutIds.put(R.layout.dialog_invite, 5);
		layoutIds.put(R.layout.expandable_header, 6);
		layoutIds.put(R.layout.expandable_recycler_view, 7);
		layoutIds.put(R.layout.fragment_block_list, 8);
		layoutIds.put(R.layout.fragment_change_password, 9);
		layoutIds.put(R.layout.fragment_confirm_email, 10);
		layoutIds.put(R.layout.contact_detail, 11);
		layoutIds.put(R.layout.fragment_create_workspace, 12);
		layoutIds.put(R.layout.fragment_email_privacy_controls, 13);
		layoutIds.put(R.layout.fragment_forgot_password, 14);
		layoutIds.put(R.layout.fragment_home, 15);
		layoutIds.put(R.layout.fragment_identity_verification_start, 16);
		layoutIds.put(R.layout.fragment_library, 17);
		layoutIds.put(R.layout.fragment_media_export, 18);
		layoutIds.put(R.layout.fragment_my_network, 19);
		layoutIds.put(R.layout.fragment_new_conversation, 20);
		layoutIds.put(R.layout.fragment_patient_file_viewer, 21);
		layoutIds.put(R.layout.fragment_phone_privacy_controls, 22);
		layoutIds.put(R.layout.fragment_photo_preview_item, 23);
		layoutIds.put(R.layout.fragment_pick_consent_form, 24);
		layoutIds.put(R.layout.fragment_sign_in, 25);
		layoutIds.put(R.layout.fragment_video_preview, 26);
		layoutIds.put(R.layout.fragment_workspace_profile, 27);
		layoutIds.put(R.layout.item_clinical_record, 28);
		layoutIds.put(R.layout.item_contact, 29);
		layoutIds.put(R.layout.item_footer, 30);
		// The values jump from 30 to 33 here and from 43 to 45 further down. They don't need to be
		// contiguous, but each stored value needs its own case label in getDataBinder.
		layoutIds.put(R.layout.item_search_team, 33);
		layoutIds.put(R.layout.item_team, 34);
		layoutIds.put(R.layout.item_unverified, 35);
		layoutIds.put(R.layout.layout_clock_in_status, 36);
		layoutIds.put(R.layout.layout_clock_in_user, 37);
		layoutIds.put(R.layout.layout_selected_participant, 38);
		layoutIds.put(R.layout.layout_uploading_photo_dialog, 39);
		layoutIds.put(R.layout.list_item_consent_form, 40);
		layoutIds.put(R.layout.list_item_conversation_header, 41);
		layoutIds.put(R.layout.list_item_conversation_profile, 42);
		layoutIds.put(R.layout.list_item_library_media, 43);
		layoutIds.put(R.layout.list_item_message_status, 45);
		layoutIds.put(R.layout.list_item_msg_status_header, 46);
		layoutIds.put(R.layout.list_item_participant, 47);
		layoutIds.put(R.layout.list_item_participant_admin, 48);
		layoutIds.put(R.layout.list_item_photo, 49);
		layoutIds.put(R.layout.list_item_pick_consent_form, 50);
		layoutIds.put(R.layout.list_item_simple_2lines, 51);
		layoutIds.put(R.layout.list_item_workspace, 52);
		layoutIds.put(R.layout.patient_lookup_result_item, 53);
	}

	/**
	 * Returns the other mappers the framework should also consult. Here that is only the
	 * base-adapters mapper from androidx.databinding.library.
	 */
	@Override
	public final List collectDependencies() {
		// The list is sized for exactly one entry, and a new list is built on every call, so a
		// caller that keeps or changes it does not affect later calls.
		ArrayList arrayList = new ArrayList(1);
		arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
		return arrayList;
	}

	/**
	 * Only an exact tag match gives a binding. An unknown layout id returns null, an untagged root
	 * throws RuntimeException, and a tag naming any other layout throws IllegalArgumentException.
	 */
	@Override
	public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
		// SparseIntArray.get returns 0 for a key that was never put, and every stored value is at
		// least 1, so 0 can only mean the layout id is not in the table.
		int index = layoutIds.get(layoutId);
		if (index <= 0) {
			return null;
		}
		// Only the root view's tag is read. Every case compares it against the literal string
		// layout/<layout name>_0 for its own layout.
		Object tag = view.getTag();
		// The tag is checked before any case runs. An untagged view therefore fails here with
		// RuntimeException even when the layout id is known, and never reaches the per-layout
		// IllegalArgumentException.
		if (tag == null) {
			throw new RuntimeException("view must have a tag");
		}
		// Bindings are handled in groups of 50 indices
		switch ((index - 1) / 50) {
			// Integer division splits the indices into two groups. Index 1 gives 0 / 50 = 0, index
			// 50 gives 49 / 50 = 0, and index 51 gives 50 / 50 = 1, so group 0 covers 1 to 50 and
			// group 1 covers 51 to 53.
			case 0:
				// Every value this group can receive from layoutIds has a case here, and each case
				// either returns a binding or throws. Control therefore leaves inside this inner
				// switch for every stored index.
				switch (index) {
					// Short cases like this one check the tag and pass the root view to a
					// one-argument constructor. This method does no further setup after
					// construction, so all view wiring for that layout depends on the binding
					// class.
					case 1:
						if ("layout/activity_new_conversation_0".equals(tag)) {
							return new ToolbarBinding2(view);
						}
						// The message names the expected layout and echoes the tag actually found,
						// which shows which layout the view really came from when an id and a view
						// are mismatched.
						throw new IllegalArgumentException(
								"The tag for activity_new_conversation is invalid. Received: " + tag);
					// Layout names and binding class names do not line up:
					// activity_patient_lookup_result is served by RecyclerButtonContentBinding.
					// This case is the only place that fixes the pairing.
					case 2:
						if ("layout/activity_patient_lookup_result_0".equals(tag)) {
							return new RecyclerButtonContentBinding(view);
						}
						throw new IllegalArgumentException(
								"The tag for activity_patient_lookup_result is invalid. Received: " + tag);
					case 3:
						if ("layout/add_new_role_item_header_0".equals(tag)) {
							return new ButtonLayoutBinding(view);
						}
						throw new IllegalArgumentException(
								"The tag for add_new_role_item_header is invalid. Received: " + tag);
					case 4:
						if ("layout/bk_fragment_home_0".equals(tag)) {
							return new TabsBinding(view);
						}
						throw new IllegalArgumentException(
								"The tag for bk_fragment_home is invalid. Received: " + tag);
					case 5:
						if ("layout/dialog_invite_0".equals(tag)) {
							return new ConsentFormPickerItemBinding(view);
						}
						throw new IllegalArgumentException(
								"The tag for dialog_invite is invalid. Received: " + tag);
					case 6:
						if ("layout/expandable_header_0".equals(tag)) {
							return new ProgressItemBinding(view);
						}
						throw new IllegalArgumentException(
								"The tag for expandable_header is invalid. Received: " + tag);
					case 7:
						if ("layout/expandable_recycler_view_0".equals(tag)) {
							// mapBindings walks the tree under the root and fills an array of 2
							// slots, placing views by the indices in VIEWS_WITH_IDS. Slot 0 is
							// cast to ExpandableLayout and slot 1 to RecyclerView, so these casts
							// must agree with that table and with the layout, or a
							// ClassCastException follows.
							Object[] bindings = ViewDataBinding.mapBindings(null, view, 2, null, FrameContainerBinding.VIEWS_WITH_IDS);
							FrameContainerBinding frameContainerBinding = new FrameContainerBinding((Object) null, view,
									(ExpandableLayout) bindings[0], (RecyclerView) bindings[1]);
							// Setting the flags to -1 sets every bit, so all bound expressions
							// count as dirty. The tag on firstContainer is then cleared so the
							// view no longer carries its layout tag once it is bound.
							frameContainerBinding.mDirtyFlags = -1;
							((ExpandableLayout) frameContainerBinding.firstContainer).setTag((Object) null);
							// Storing the binding on the root under R.id.dataBinding lets
							// data-binding lookups such as DataBindingUtil.getBinding find this
							// same instance for the view later.
							view.setTag(R.id.dataBinding, frameContainerBinding);
							// invalidateAll runs last, after the flags are set and the binding is
							// attached to the root, so the first evaluation of bound values sees a
							// fully set-up binding.
							frameContainerBinding.invalidateAll();
							return frameContainerBinding;
						}
						throw new IllegalArgumentException(
								"The tag for expandable_recycler_view is invalid. Received: " + tag);
					case 8:
						if ("layout/fragment_block_list_0".equals(tag)) {
							return new LottieEmptyBinding(view);
						}
						throw new IllegalArgumentException(
								"The tag for fragment_block_list is invalid. Received: " + tag);
					case 9:
						if ("layout/fragment_change_password_0".equals(tag)) {
							return new ForgotPasswordBinding2(view);
						}
						throw new IllegalArgumentException(
								"The tag for fragment_change_password is invalid. Received: " + tag);
					case 10:
						if ("layout/fragment_confirm_email_0".equals(tag)) {
							return new ConfirmEmailBinding(view);
						}
						throw new IllegalArgumentException(
								"The tag for fragment_confirm_email is invalid. Received: " + tag);
					// contact_detail takes value 11, between two fragment_ layouts. Its binding
					// class is referenced by its full package name here rather than through an
					// import.
					case 11:
						if ("layout/contact_detail_0".equals(tag)) {
							return new app.ui.binding.ContactDetailBinding(view);
						}
						throw new IllegalArgumentException(
								"The tag for contact_detail is invalid. Received: " + tag);
					case 12:
						if ("layout/fragment_create_workspace_0".equals(tag)) {
							return new LoginFormBinding(view);
						}
						throw new IllegalArgumentException(
								"The tag for fragment_create_workspace is invalid. Received: " + tag);
					case 13:
						if ("layout/fragment_email_privacy_controls_0".equals(tag)) {
							return new SettingsPanelBindingImpl(view);
						}
						throw new IllegalArgumentException(
								"The tag for fragment_email_privacy_controls is invalid. Received: " + tag);
					case 14:
						if ("layout/fragment_forgot_password_0".equals(tag)) {
							return new ButtonFormBindingImpl(view);
						}
						throw new IllegalArgumentException(
								"The tag for fragment_forgot_password is invalid. Received: " + tag);
					case 15:
						if ("layout/fragment_home_0".equals(tag)) {
							return new ComposeTabsBindingImpl(view);
						}
						throw new IllegalArgumentException(
								"The tag for fragment_home is invalid. Received: " + tag);
					case 16:
						if ("layout/fragment_identity_verification_start_0".equals(tag)) {
							return new NestedScrollBindingImpl(view);
						}
						throw new IllegalArgumentException(
								"The tag for fragment_identity_verification_start is invalid. Received: " + tag);
					case 17:
						if ("layout/fragment_library_0".equals(tag)) {
							return new TabsBindingImpl(view);
						}
						throw new IllegalArgumentException(
								"The tag for fragment_library is invalid. Received: " + tag);
					case 18:
						if ("layout/fragment_media_export_0".equals(tag)) {
							return new ToolbarScreenBinding(view);
						}
						throw new IllegalArgumentException(
								"The tag for fragment_media_export is invalid. Received: " + tag);
					case 19:
						if ("layout/fragment_my_network_0".equals(tag)) {
							return new SearchListBinding(view);
						}
						throw new IllegalArgumentException(
								"The tag for fragment_my_network is invalid. Received: " + tag);
					case 20:
						if ("layout/fragment_new_conversation_0".equals(tag)) {
							// This layout maps 22 slots. The constructor takes 17 of them by
							// fixed, non-ascending index, for example slot 20 as a Button, slot 0
							// as DrawShadowFrameLayout and slot 4 as ComposeView. Each cast must
							// match the view type at that slot.
							Object[] bindings = ViewDataBinding.mapBindings(null, view, 22, null,
									SettingsFormBinding.VIEWS_BY_ID);
							SettingsFormBinding settingsFormBinding = new SettingsFormBinding((Object) null, view,
									(ImageView) bindings[3], (LinearLayout) bindings[1], (Button) bindings[20],
									(TextInputEditText) bindings[17], (TextInputEditText) bindings[15],
									(TextInputEditText) bindings[16], (TextInputEditText) bindings[18],
									(TextInputEditText) bindings[8], (TextInputLayout) bindings[7],
									(LinearLayout) bindings[9], (TextView) bindings[19], (TextInputEditText) bindings[12],
									(ImageView) bindings[13], (ProgressBar) bindings[14],
									(ProgressBar) bindings[21], (DrawShadowFrameLayout) bindings[0],
									(ComposeView) bindings[4]);
							settingsFormBinding.mDirtyFlags = -1;
							// Only the view in slot 2 has its tag cleared here, so the other views keep
							// the tags the layout gave them.
							((View) bindings[2]).setTag((Object) null);
							view.setTag(R.id.dataBinding, settingsFormBinding);
							settingsFormBinding.invalidateAll();
							return settingsFormBinding;
						}
						throw new IllegalArgumentException(
								"The tag for fragment_new_conversation is invalid. Received: " + tag);
					case 21:
						if ("layout/fragment_patient_file_viewer_0".equals(tag)) {
							return new PdfPageBinding(view);
						}
						throw new IllegalArgumentException(
								"The tag for fragment_patient_file_viewer is invalid. Received: " + tag);
					case 22:
						if ("layout/fragment_phone_privacy_controls_0".equals(tag)) {
							return new SwitchSettingsBinding(view);
						}
						throw new IllegalArgumentException(
								"The tag for fragment_phone_privacy_controls is invalid. Received: " + tag);
					case 23:
						if ("layout/fragment_photo_preview_item_0".equals(tag)) {
							return new ImageViewerContentBinding(view);
						}
						throw new IllegalArgumentException(
								"The tag for fragment_photo_preview_item is invalid. Received: " + tag);
					case 24:
						if ("layout/fragment_pick_consent_form_0".equals(tag)) {
							return new ConsentListBinding(view);
						}
						throw new IllegalArgumentException(
								"The tag for fragment_pick_consent_form is invalid. Received: " + tag);
					case 25:
						if ("layout/fragment_sign_in_0".equals(tag)) {
							return new ForgotPasswordBinding(view);
						}
						throw new IllegalArgumentException(
								"The tag for fragment_sign_in is invalid. Received: " + tag);
					case 26:
						if ("layout/fragment_video_preview_0".equals(tag)) {
							return new VideoPlayerBinding(view);
						}
						throw new IllegalArgumentException(
								"The tag for fragment_video_preview is invalid. Received: " + tag);
					case 27:
						if ("layout/fragment_workspace_profile_0".equals(tag)) {
							return new RefreshListBinding(view);
						}
						throw new IllegalArgumentException(
								"The tag for fragment_workspace_profile is invalid. Received: " + tag);
					case 28:
						// item_clinical_record is built in place with two slots: slot 0 is cast to
						// ConstraintLayout and slot 1 to TextView.
						if ("layout/item_clinical_record_0".equals(tag)) {
							Object[] bindings = ViewDataBinding.mapBindings(null, view, 2, null,
									ItemLabelRowBinding.VIEWS_WITH_IDS);
							ItemLabelRowBinding itemLabelRowBinding = new ItemLabelRowBinding((Object) null, view,
									(ConstraintLayout) bindings[0], (TextView) bindings[1]);
							itemLabelRowBinding.mDirtyFlags = -1;
							// Only rootLayout has its tag cleared here. The TextView keeps
							// whatever tag the layout gave it.
							itemLabelRowBinding.rootLayout.setTag((Object) null);
							view.setTag(R.id.dataBinding, itemLabelRowBinding);
							itemLabelRowBinding.invalidateAll();
							return itemLabelRowBinding;
						}
						throw new IllegalArgumentException(
								"The tag for item_clinical_record is invalid. Received: " + tag);
					case 29:
						if ("layout/item_contact_0".equals(tag)) {
							// Six slots are mapped, and the constructor takes them in the order 5,
							// 4, 3, 2, 0, 1 rather than ascending. So slot 5 must be a CheckBox,
							// slot 2 a ProfileImageView and slot 0 a ConstraintLayout.
							Object[] bindings = ViewDataBinding.mapBindings(null, view, 6, null,
									ProfileRowBinding.VIEWS_WITH_IDS);
							ProfileRowBinding profileRowBinding = new ProfileRowBinding((Object) null, view,
									(CheckBox) bindings[5], (TextView) bindings[4], (TextView) bindings[3],
									(ProfileImageView) bindings[2], (ConstraintLayout) bindings[0],
									(ImageView) bindings[1]);
							profileRowBinding.mDirtyFlags = -1;
							profileRowBinding.rootLayout.setTag((Object) null);
							view.setTag(R.id.dataBinding, profileRowBinding);
							profileRowBinding.invalidateAll();
							return profileRowBinding;
						}
						throw new IllegalArgumentException(
								"The tag for item_contact is invalid. Received: " + tag);
					case 30:
						if ("layout/item_footer_0".equals(tag)) {
							return new SimpleTextBinding(view);
						}
						throw new IllegalArgumentException(
								"The tag for item_footer is invalid. Received: " + tag);
					case 33:
						// This follows the same pattern as item_contact but with five slots and no
						// ImageView. Slots 4, 3, 2, 1 and 0 become a CheckBox, two TextViews, a
						// ProfileImageView and a ConstraintLayout.
						if ("layout/item_search_team_0".equals(tag)) {
							Object[] bindings = ViewDataBinding.mapBindings(null, view, 5, null,
									SearchTeamItemBinding.VIEWS_WITH_IDS);
							SearchTeamItemBinding searchTeamItemBinding = new SearchTeamItemBinding((Object) null, view,
									(CheckBox) bindings[4], (TextView) bindings[3], (TextView) bindings[2],
									(ProfileImageView) bindings[1], (ConstraintLayout) bindings[0]);
							// This binding names its flags field dirtyFlags rather than
							// mDirtyFlags. Assigning -1 still sets every bit.
							searchTeamItemBinding.dirtyFlags = -1;
							searchTeamItemBinding.rootLayout.setTag((Object) null);
							view.setTag(R.id.dataBinding, searchTeamItemBinding);
							searchTeamItemBinding.invalidateAll();
							return searchTeamItemBinding;
						}
						throw new IllegalArgumentException(
								"The tag for item_search_team is invalid. Received: " + tag);
					case 34:
						if ("layout/item_team_0".equals(tag)) {
							// Four slots are mapped through CounterCardBinding.viewIds. The
							// constructor receives slots 2 and 3 as TextViews and slot 0 as a
							// ConstraintLayout, whose tag is cleared below through memberLayout.
							Object[] bindings = ViewDataBinding.mapBindings(null, view, 4, null,
									CounterCardBinding.viewIds);
							CounterCardBinding counterCardBinding = new CounterCardBinding((Object) null, view,
									(TextView) bindings[2], (TextView) bindings[3], (ConstraintLayout) bindings[0]);
							counterCardBinding.dirtyFlags = -1;
							counterCardBinding.memberLayout.setTag((Object) null);
							view.setTag(R.id.dataBinding, counterCardBinding);
							counterCardBinding.invalidateAll();
							return counterCardBinding;
						}
						throw new IllegalArgumentException(
								"The tag for item_team is invalid. Received: " + tag);
					case 35:
						if ("layout/item_unverified_0".equals(tag)) {
							// With a null id table and a single slot, only the view found by its
							// tag is collected into slot 0, which is then cast to LinearLayout.
							Object[] bindings = ViewDataBinding.mapBindings(null, view, 1, null, null);
							RowBindingImpl rowBindingImpl = new RowBindingImpl((Object) null, view,
									(LinearLayout) bindings[0]);
							rowBindingImpl.dirtyFlags = -1;
							rowBindingImpl.container.setTag((Object) null);
							view.setTag(R.id.dataBinding, rowBindingImpl);
							rowBindingImpl.invalidateAll();
							return rowBindingImpl;
						}
						throw new IllegalArgumentException(
								"The tag for item_unverified is invalid. Received: " + tag);
					case 36:
						if ("layout/layout_clock_in_status_0".equals(tag)) {
							return new ClockInFooterBindingImpl(view);
						}
						throw new IllegalArgumentException(
								"The tag for layout_clock_in_status is invalid. Received: " + tag);
					case 37:
						if ("layout/layout_clock_in_user_0".equals(tag)) {
							// Eleven slots are mapped. The constructor receives slots 0, 2, 4, 3
							// and 1, in that order, as three ConstraintLayouts and two TextViews
							// interleaved as the casts show.
							Object[] bindings = ViewDataBinding.mapBindings(null, view, 11, null,
									PanelBindingImpl.viewIds);
							PanelBindingImpl panelBindingImpl = new PanelBindingImpl((Object) null, view,
									(ConstraintLayout) bindings[0], (ConstraintLayout) bindings[2],
									(TextView) bindings[4], (TextView) bindings[3], (ConstraintLayout) bindings[1]);
							// Unlike most in-place cases, five bound views have their tags
							// cleared, one after another, before the binding is attached to the
							// root.
							panelBindingImpl.dirtyFlags = -1;
							panelBindingImpl.headerLayout.setTag((Object) null);
							panelBindingImpl.footerLayout.setTag((Object) null);
							panelBindingImpl.titleText.setTag((Object) null);
							panelBindingImpl.subtitleText.setTag((Object) null);
							panelBindingImpl.detailsLayout.setTag((Object) null);
							view.setTag(R.id.dataBinding, panelBindingImpl);
							panelBindingImpl.invalidateAll();
							return panelBindingImpl;
						}
						throw new IllegalArgumentException(
								"The tag for layout_clock_in_user is invalid. Received: " + tag);
					case 38:
						if ("layout/layout_selected_participant_0".equals(tag)) {
							// Seven slots are mapped, and the constructor receives slot 0 as a
							// LinearLayout, whose tag is then cleared through container.
							Object[] bindings = ViewDataBinding.mapBindings(null, view, 7, null,
									SingleBindingImpl.viewIds);
							SingleBindingImpl singleBindingImpl = new SingleBindingImpl((Object) null, view,
									(LinearLayout) bindings[0]);
							singleBindingImpl.dirtyFlags = -1;
							singleBindingImpl.container.setTag((Object) null);
							view.setTag(R.id.dataBinding, singleBindingImpl);
							singleBindingImpl.invalidateAll();
							return singleBindingImpl;
						}
						throw new IllegalArgumentException(
								"The tag for layout_selected_participant is invalid. Received: " + tag);
					case 39:
						if ("layout/layout_uploading_photo_dialog_0".equals(tag)) {
							return new ProgressRowBinding(view);
						}
						throw new IllegalArgumentException(
								"The tag for layout_uploading_photo_dialog is invalid. Received: " + tag);
					case 40:
						if ("layout/list_item_consent_form_0".equals(tag)) {
							return new ConsentItemBinding(view);
						}
						throw new IllegalArgumentException(
								"The tag for list_item_consent_form is invalid. Received: " + tag);
					case 41:
						if ("layout/list_item_conversation_header_0".equals(tag)) {
							return new SingleTextBinding(view);
						}
						throw new IllegalArgumentException(
								"The tag for list_item_conversation_header is invalid. Received: " + tag);
					case 42:
						if ("layout/list_item_conversation_profile_0".equals(tag)) {
							return new ProfileHeaderItemBinding(view);
						}
						throw new IllegalArgumentException(
								"The tag for list_item_conversation_profile is invalid. Received: " + tag);
					case 43:
						if ("layout/list_item_library_media_0".equals(tag)) {
							return new ClickablePercentItemBinding(view);
						}
						throw new IllegalArgumentException(
								"The tag for list_item_library_media is invalid. Received: " + tag);
					case 45:
						if ("layout/list_item_message_status_0".equals(tag)) {
							return new ProfileBadgeBinding2(view);
						}
						throw new IllegalArgumentException(
								"The tag for list_item_message_status is invalid. Received: " + tag);
					case 46:
						if ("layout/list_item_msg_status_header_0".equals(tag)) {
							// Three slots are mapped. The constructor receives slot 1 as an
							// ImageView, slot 0 as a LinearLayout and slot 2 as a TextView, in
							// that order.
							Object[] bindings = ViewDataBinding.mapBindings(null, view, 3, null,
									IconRowContentBinding.viewIdIndex);
							IconRowContentBinding iconRowContentBinding = new IconRowContentBinding((Object) null, view,
									(ImageView) bindings[1], (LinearLayout) bindings[0], (TextView) bindings[2]);
							iconRowContentBinding.dirtyFlags = -1;
							iconRowContentBinding.container.setTag((Object) null);
							view.setTag(R.id.dataBinding, iconRowContentBinding);
							iconRowContentBinding.invalidateAll();
							return iconRowContentBinding;
						}
						throw new IllegalArgumentException(
								"The tag for list_item_msg_status_header is invalid. Received: " + tag);
					case 47:
						if ("layout/list_item_participant_0".equals(tag)) {
							return new ProfileHeaderBinding2(view);
						}
						throw new IllegalArgumentException(
								"The tag for list_item_participant is invalid. Received: " + tag);
					case 48:
						if ("layout/list_item_participant_admin_0".equals(tag)) {
							// Eight slots are mapped, and the constructor receives slot 0 as a
							// ConstraintLayout, whose tag is cleared through the root field.
							Object[] bindings = ViewDataBinding.mapBindings(null, view, 8, null,
									ConstraintItemBinding.viewIdIndex);
							ConstraintItemBinding constraintItemBinding = new ConstraintItemBinding((Object) null, view,
									(ConstraintLayout) bindings[0]);
							constraintItemBinding.dirtyFlags = -1;
							constraintItemBinding.root.setTag((Object) null);
							view.setTag(R.id.dataBinding, constraintItemBinding);
							constraintItemBinding.invalidateAll();
							return constraintItemBinding;
						}
						throw new IllegalArgumentException(
								"The tag for list_item_participant_admin is invalid. Received: " + tag);
					case 49:
						if ("layout/list_item_photo_0".equals(tag)) {
							// Three slots are mapped using PercentListBinding.viewIdMap, and slot
							// 0 is cast to PercentFrameLayout.
							Object[] bindings = ViewDataBinding.mapBindings(null, view, 3, null,
									PercentListBinding.viewIdMap);
							// Unlike the other in-place cases, this constructor takes no leading
							// Object argument, and its third argument is passed as null. The tag
							// cleared is on the root layout rather than a child.
							PercentListBinding percentListBinding = new PercentListBinding(view,
									(PercentFrameLayout) bindings[0], null);
							percentListBinding.dirtyFlags = -1;
							percentListBinding.percentLayout.setTag((Object) null);
							view.setTag(R.id.dataBinding, percentListBinding);
							percentListBinding.invalidateAll();
							return percentListBinding;
						}
						throw new IllegalArgumentException(
								"The tag for list_item_photo is invalid. Received: " + tag);
					// 50 is the last index in group 0, since (50 - 1) / 50 = 0. The next value,
					// 51, falls into group 1.
					case 50:
						if ("layout/list_item_pick_consent_form_0".equals(tag)) {
							return new ConsentFormItemBinding(view);
						}
						throw new IllegalArgumentException(
								"The tag for list_item_pick_consent_form is invalid. Received: " + tag);
				}
			// Indices 51 to 53 arrive here because (index - 1) / 50 = 1. For example, 52 gives 51
			// / 50 = 1 and is matched by case 52.
			case 1:
				switch (index) {
					case 51:
						if ("layout/list_item_simple_2lines_0".equals(tag)) {
							return new TwoLabelItemBinding(view);
						}
						throw new IllegalArgumentException(
								"The tag for list_item_simple_2lines is invalid. Received: " + tag);
					case 52:
						if ("layout/list_item_workspace_0".equals(tag)) {
							return new ItemMediaCardBinding(view);
						}
						throw new IllegalArgumentException(
								"The tag for list_item_workspace is invalid. Received: " + tag);
					case 53:
						if ("layout/patient_lookup_result_item_0".equals(tag)) {
							// Five slots are mapped. The constructor receives slot 1 as a
							// CheckBox, slot 4 as a TextView, slot 0 as a ConstraintLayout, and
							// slots 3 and 2 as TextViews.
							Object[] bindings = ViewDataBinding.mapBindings(null, view, 5, null,
									ItemCheckableRowBinding.VIEWS_WITH_IDS);
							ItemCheckableRowBinding itemCheckableRowBinding = new ItemCheckableRowBinding((Object) null,
									view, (CheckBox) bindings[1], (TextView) bindings[4], (ConstraintLayout) bindings[0],
									(TextView) bindings[3], (TextView) bindings[2]);
							itemCheckableRowBinding.mDirtyFlags = -1;
							// Here the cleared tag belongs to statusText rather than to a root
							// layout field, and no other bound view has its tag cleared.
							itemCheckableRowBinding.statusText.setTag((Object) null);
							view.setTag(R.id.dataBinding, itemCheckableRowBinding);
							itemCheckableRowBinding.invalidateAll();
							return itemCheckableRowBinding;
						}
						throw new IllegalArgumentException(
								"The tag for patient_lookup_result_item is invalid. Received: " + tag);
				}
		}
		return null;
	}

	/**
	 * Every path ends in null or an exception. It returns null for an empty array, an unknown
	 * layout id, or a first view that already has a tag, and throws RuntimeException when views[0]
	 * has no tag.
	 */
	@Override
	public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
		// The checks short-circuit from left to right, so views[0] is read only when the array is
		// non-empty and the layout id is in the table.
		if (views.length == 0 || layoutIds.get(layoutId) <= 0 || views[0].getTag() != null) {
			return null;
		}
		throw new RuntimeException("view must have a tag");
	}

	/**
	 * Looks the tag up in LayoutIdMap.layoutIdMap and unboxes the Integer found. A null tag or a
	 * tag with no entry gives 0.
	 */
	@Override
	public final int getLayoutId(String tag) {
		Integer num;
		// The null check on the tag comes first, so the map is never queried with null. The
		// assignment inside the condition looks the value up and tests it for null in a single
		// expression.
		if (tag == null || (num = (Integer) LayoutIdMap.layoutIdMap.get(tag)) == null) {
			return 0;
		}
		return num.intValue();
	}
}
