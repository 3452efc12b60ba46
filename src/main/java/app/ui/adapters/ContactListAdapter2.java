/*
 * Renders a mixed list of access options from a ListAdapter diffed by ListEntryDiffCallback: team
 * headers, teams, department headers, contacts and an empty-state row. getItemViewType maps each
 * AccessOption subtype to a code from 1 to 5. onCreateViewHolder inflates the matching layout and
 * holder for that code, and onBindViewHolder casts the item and holder back by the item's type, so
 * all three must stay in step. Selection state lives in selectedIds, enabledIds and
 * selectedContactId, and workspaceSelection decides which workspace describes each contact. Clicks
 * leave the adapter through the function callbacks passed to the constructor.
 */
package app.ui.adapters;

import app.ui.binding.AbstractCounterCardBinding;
import app.ui.binding.ProfileItemBinding2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ListAdapter;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

import app.ui.conversation.ConversationScreensKt;
import app.auth2.AccessOption;
import app.auth2.ContactItem;
import app.auth2.DepartmentHeader;
import app.auth2.EmptyItem;
import app.auth2.TeamHeader;
import app.auth2.TeamItem;
import app.domain.model.Configuration2;
import app.domain.model.GroupType;

import nz.co.dravonia.app.infrastructure.models.Contact;
import nz.co.dravonia.app.infrastructure.models.Workspace;
import nz.co.dravonia.app.infrastructure.utils.Marker;
import nz.co.dravonia.app.infrastructure.utils.ViewUtils2;

/**
 * The selection fields and workspaceSelection are public and mutable, but bind reads them only
 * when a row is bound, so new values show only on rows bound afterwards.
 */
public final class ContactListAdapter2 extends ListAdapter {
   /** A department header row: the inflated view is the text itself. */
   public static final class TextViewHolder extends RecyclerView.ViewHolder {
      public final TextView textView;

      /**
       * The cast requires the inflated layout's root to be a TextView; any other root makes
       * construction throw ClassCastException.
       */
      public TextViewHolder(View view) {
         super(view);
         this.textView = (TextView) view;
      }
   }

   /**
    * Handed to every ContactViewHolder created in onCreateViewHolder.
    */
   public final Marker preferences;
   /**
    * Combined with selectedContactId when bind decides whether a contact's check box stays
    * enabled.
    */
   public final boolean singleSelect;
   /**
    * When non-null, contacts are selectable and a tap toggles the check box and reports it here
    * instead of calling onContactClick.
    */
   public final Function2 onSelectionChange;
   public final Function1 onItemClick;
   /**
    * Receives the workspaceId of a team header whose manage button was tapped; if null, the tap
    * does nothing.
    */
   public final Function1 onWorkspaceClick;
   /**
    * Used for contact taps only when onSelectionChange is null; if it is also null, the tap does
    * nothing.
    */
   public final Function1 onContactClick;
   /**
    * Passed to ContactViewHolder.bind and compared with each contact id in the single-select
    * check.
    */
   public String selectedContactId;
   /**
    * Contact ids whose check box stays enabled even while checked, looked up by contact.getId().
    */
   public Set enabledIds;
   /**
    * Contact ids shown as checked. Bind only reads this set; taps report changes through
    * onSelectionChange and do not update it.
    */
   public Set selectedIds;
   /**
    * selectedCompanyId picks which of a contact's active workspaces describes it, and groupType
    * picks the description format.
    */
   public Configuration2 workspaceSelection;

   public ContactListAdapter2(
      Marker preferences,
      Configuration2 workspaceSelection,
      Function1 onContactClick,
      Function1 onItemClick,
      Function1 onWorkspaceClick
   ) {
      // The adapter starts with no items; rows appear once a list is submitted through
      // ListAdapter.
      super(new ListEntryDiffCallback());
      this.preferences = preferences;
      this.singleSelect = false;
      this.selectedContactId = null;
      this.workspaceSelection = workspaceSelection;
      this.onContactClick = onContactClick;
      this.onItemClick = onItemClick;
      this.onSelectionChange = null;
      this.onWorkspaceClick = onWorkspaceClick;
      // Starting with empty sets lets bind call contains before any selection is supplied.
      this.selectedIds = SetsKt.emptySet();
      this.enabledIds = SetsKt.emptySet();
   }

   /**
    * Each code must match a case in onCreateViewHolder. An AccessOption of any other subtype
    * throws NoWhenBranchMatchedException.
    */
   @Override
   public int getItemViewType(int position) {
      AccessOption item = (AccessOption)this.getItem(position);
      int viewType;
      if (item instanceof TeamHeader) {
         viewType = 1;
      } else if (item instanceof TeamItem) {
         viewType = 2;
      } else if (item instanceof DepartmentHeader) {
         viewType = 3;
      } else if (item instanceof ContactItem) {
         viewType = 4;
      } else {
         if (!(item instanceof EmptyItem)) {
            throw new NoWhenBranchMatchedException();
         }

         viewType = 5;
      }

      return viewType;
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      ConversationScreensKt.checkParameterNotNull(holder, "holder");
      AccessOption item = (AccessOption)this.getItem(position);
      if (item instanceof TeamHeader) {
         // This cast holds because a TeamHeader gets code 1, which onCreateViewHolder pairs with
         // SectionViewHolder.
         SectionViewHolder sectionHolder = (SectionViewHolder)holder;
         TeamHeader header = (TeamHeader)item;
         boolean allowToManage = header.allowToManage;
         String workspaceId = header.workspaceId;
         ConversationScreensKt.checkParameterNotNull(workspaceId, "workspaceId");
         View manageButton = sectionHolder.binding.button;
         ConversationScreensKt.checkNotNull(manageButton);
         // The button is hidden unless the header allows managing, but its listener is set either
         // way.
         ViewUtils2.setVisible(manageButton, allowToManage);
         // The lambda captures this header's workspaceId, so a recycled holder reports the id of
         // the header bound most recently.
         manageButton.setOnClickListener(view -> {
            if (this.onWorkspaceClick != null) {
               this.onWorkspaceClick.invoke(workspaceId);
            }
         });
      } else if (item instanceof TeamItem) {
         MemberViewHolder memberHolder = (MemberViewHolder)holder;
         TeamItem teamItem = (TeamItem)item;
         String name = teamItem.team.getName();
         boolean hasOnCallMember;
         if (teamItem.team.getOnCallTeamMember() != null) {
            hasOnCallMember = true;
         } else {
            hasOnCallMember = false;
         }

         AbstractCounterCardBinding binding = memberHolder.binding;
         binding.nameText.setText(name);
         View onCallTextView = binding.onCallTextView;
         ConversationScreensKt.checkExpressionNotNull(onCallTextView, "onCallTextView");
         int visibility;
         // 0 is View.VISIBLE and 8 is View.GONE, so the on-call label takes no space when the team
         // has no on-call member.
         if (hasOnCallMember) {
            visibility = 0;
         } else {
            visibility = 8;
         }

         onCallTextView.setVisibility(visibility);
         // A tap on a team row hands its team to onItemClick.
         binding.memberLayout.setOnClickListener(view -> this.onItemClick.invoke(teamItem.team));
      } else if (item instanceof DepartmentHeader) {
         TextViewHolder textHolder = (TextViewHolder)holder;
         Context context = textHolder.itemView.getContext();
         float dimension = context.getResources().getDimension(2131166372);
         TextView textView = textHolder.textView;
         // getDimension returns pixels, so the size is applied with unit 0,
         // TypedValue.COMPLEX_UNIT_PX, to avoid scaling it twice.
         textView.setTextSize(0, dimension);
         textView.setTextColor(ContextCompat.getColor(context, 2131100635));
         String text = ((DepartmentHeader)item).directoryName;
         ConversationScreensKt.checkParameterNotNull(text, "text");
         textView.setText(text);
      } else if (item instanceof ContactItem) {
         ContactViewHolder contactViewHolder = (ContactViewHolder)holder;
         Contact contact = ((ContactItem)item).contact;
         boolean selectable;
         if (this.onSelectionChange != null) {
            selectable = true;
         } else {
            selectable = false;
         }

         // bind receives the selectable flag and selectedContactId; the check box state is set
         // after it returns.
         contactViewHolder.bind(contact, selectable, this.selectedContactId);
         ProfileItemBinding2 binding = contactViewHolder.binding;
         CompoundButton checkButton = binding.checkBox;
         // Clearing the listener first means the setChecked below cannot fire any listener left on
         // this recycled check box.
         checkButton.setOnCheckedChangeListener(null);
         boolean selected = this.selectedIds.contains(contact.getId());
         CheckBox checkBox = binding.checkBox;
         checkBox.setChecked(selected);
         boolean alwaysEnabled = this.enabledIds.contains(contact.getId());
         // In single-select mode every contact except the selected one stays enabled
         boolean otherInSingleSelect = true;
         if (!this.singleSelect || ConversationScreensKt.areEqual(contact.getId(), this.selectedContactId)) {
            otherInSingleSelect = false;
         }

         boolean enabled;
         // A box is disabled only when it is checked, not in enabledIds and not an other contact
         // in single-select mode. Example: singleSelect false with a contact in selectedIds but
         // not in enabledIds gives false, false, false, so the box is disabled; add its id to
         // enabledIds and it stays enabled.
         if (otherInSingleSelect || !selected || alwaysEnabled) {
            enabled = true;
         } else {
            enabled = false;
         }

         checkBox.setEnabled(enabled);
         // In selection mode a tap flips the check box and reports the new state; otherwise it opens
         // the contact through onContactClick.
         binding.rootLayout.setOnClickListener(view -> {
            if (this.onSelectionChange != null) {
               // The state is read back after toggling, so onSelectionChange gets the state now
               // shown.
               checkBox.setChecked(!checkBox.isChecked());
               this.onSelectionChange.invoke(contact, checkBox.isChecked());
            } else if (this.onContactClick != null) {
               this.onContactClick.invoke(contact);
            }
         });
         // Finds the first active workspace whose id equals the selected company id and takes its
         // position; the result is null when the list is null, has no match or the match has no
         // position.
         List<Workspace> activeWorkspaces = contact.getActiveWorkspaces();
         String workspacePosition;
         if (activeWorkspaces != null) {
            Iterator<Workspace> iterator = activeWorkspaces.iterator();

            Workspace workspace;
            while (true) {
               if (!iterator.hasNext()) {
                  workspace = null;
                  break;
               }

               workspace = iterator.next();
               if (ConversationScreensKt.areEqual(workspace.getId(), this.workspaceSelection.selectedCompanyId)) {
                  break;
               }
            }

            if (workspace != null) {
               workspacePosition = workspace.getPosition();
            } else {
               workspacePosition = null;
            }
         } else {
            workspacePosition = null;
         }

         // Repeats the same search to take that workspace's department name.
         List<Workspace> activeWorkspaces1 = contact.getActiveWorkspaces();
         String departmentName;
         if (activeWorkspaces1 != null) {
            Iterator<Workspace> iterator = activeWorkspaces1.iterator();

            Workspace workspace;
            while (true) {
               if (!iterator.hasNext()) {
                  workspace = null;
                  break;
               }

               workspace = iterator.next();
               if (ConversationScreensKt.areEqual(workspace.getId(), this.workspaceSelection.selectedCompanyId)) {
                  break;
               }
            }

            if (workspace != null) {
               departmentName = workspace.getDepartmentName();
            } else {
               departmentName = null;
            }
         } else {
            departmentName = null;
         }

         GroupType groupType = this.workspaceSelection.groupType;
         List<String> parts;
         // groupType must not be null, because a switch on a null enum throws NullPointerException
         // before any case runs.
         switch (groupType) {
            // Position then department, each dropped when null or empty. Example: position "Nurse"
            // with no department gives parts ["Nurse"].
            case People: {
               String[] values = new String[]{workspacePosition, departmentName};
               parts = new ArrayList<>();
               for (int index = 0; index < 2; index++) {
                  String value = values[index];
                  if (value != null && value.length() != 0) {
                     parts.add(value);
                  }
               }
               break;
            }
            case OtherWorkspace: {
               // Contacts from another workspace are described by their first active workspace
               List<Workspace> workspaces = contact.getActiveWorkspaces();
               Workspace firstWorkspace;
               if (workspaces != null) {
                  // getOrNull returns null for an empty list instead of throwing.
                  firstWorkspace = CollectionsKt.getOrNull(workspaces, 0);
               } else {
                  firstWorkspace = null;
               }

               String[] values = new String[]{
                  firstWorkspace != null ? firstWorkspace.getPosition() : null,
                  firstWorkspace != null ? firstWorkspace.getDepartmentName() : null,
                  firstWorkspace != null ? firstWorkspace.getName() : null
               };
               parts = new ArrayList<>();
               for (int index = 0; index < 3; index++) {
                  String value = values[index];
                  if (value != null && value.length() != 0) {
                     parts.add(value);
                  }
               }
               break;
            }
            // Only the selected workspace's position is used here.
            case Department: {
               String[] values = new String[]{workspacePosition};
               parts = new ArrayList<>();
               String value = values[0];
               if (value != null && value.length() != 0) {
                  parts.add(value);
               }
               break;
            }
            // Any GroupType other than these three throws.
            default:
               throw new NoWhenBranchMatchedException();
         }

         // Joins the parts with ", " and no prefix or suffix. Limit -1 means no truncation, so
         // "..." is never appended. Example: ["Nurse", "Ward 3"] becomes "Nurse, Ward 3".
         String description = CollectionsKt.joinToString(parts, ", ", "", "", -1, "...", null);
         TextView descriptionView = binding.titleText;
         ConversationScreensKt.checkExpressionNotNull(descriptionView, "descriptionTextView");
         // The description view is hidden when every part was null or empty, which leaves the
         // joined string empty.
         ViewUtils2.setVisible(descriptionView, !TextUtils.isEmpty(description));
         descriptionView.setText(description);
      }
   }

   /**
    * Each case inflates with attachToParent false and builds the holder that onBindViewHolder
    * casts to for the same code. An unknown code throws IllegalArgumentException.
    */
   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      ConversationScreensKt.checkParameterNotNull(parent, "parent");
      RecyclerView.ViewHolder holder;
      switch (viewType) {
         case 1: {
            View view = LayoutInflater.from(parent.getContext()).inflate(2131558480, parent, false);
            ConversationScreensKt.checkExpressionNotNull(view, "inflate(...)");
            holder = new SectionViewHolder(view);
            break;
         }
         case 2: {
            View view = LayoutInflater.from(parent.getContext()).inflate(2131558672, parent, false);
            ConversationScreensKt.checkNotNull(view);
            holder = new MemberViewHolder(view);
            break;
         }
         case 3: {
            View view = LayoutInflater.from(parent.getContext()).inflate(2131558659, parent, false);
            ConversationScreensKt.checkExpressionNotNull(view, "inflate(...)");
            holder = new TextViewHolder(view);
            break;
         }
         case 4: {
            View view = LayoutInflater.from(parent.getContext()).inflate(2131558652, parent, false);
            ConversationScreensKt.checkNotNull(view);
            // Every contact holder shares the adapter's preferences.
            holder = new ContactViewHolder(view, this.preferences);
            break;
         }
         case 5: {
            View view = LayoutInflater.from(parent.getContext()).inflate(2131558663, parent, false);
            ConversationScreensKt.checkNotNull(view);
            // The empty-state row needs no binding. Its root must be a LinearLayout, or the cast
            // below throws.
            holder = new PlainViewHolder(view);
            LinearLayout layout = (LinearLayout)view;
            break;
         }
         default:
            throw new IllegalArgumentException();
      }

      return holder;
   }
}
