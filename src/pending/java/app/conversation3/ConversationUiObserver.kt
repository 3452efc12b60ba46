/*
 * Turns each value from a collected flow into an update of a ConversationFragment's screen, with
 * the branch chosen by the `kind` given at construction rather than by the value. Each branch
 * casts the value to the one type it expects, so a flow must be paired with the matching kind or
 * emit throws. Kinds 1 and 2 hand work to coroutines in the fragment's lifecycleScope and return
 * at once. The other branches write straight to the fragment's binding views, and some of them use
 * requireContext or requireActivity, which throw when the fragment is not attached.
 */
package app.conversation3

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.format.DateUtils
import android.text.method.LinkMovementMethod
import android.text.style.TextAppearanceSpan
import androidx.lifecycle.lifecycleScope
import app.auth2.DefaultConversationState
import app.auth2.GroupTypingState
import app.auth2.OnlineState
import app.auth2.PresenceState
import app.auth2.UnknownState
import app.flow.DataStoreFlow
import app.model.state.SystemMessageType
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import nz.co.dravonia.app.R
import nz.co.dravonia.app.infrastructure.models.Conversation
import nz.co.dravonia.app.infrastructure.models.ConversationType
import nz.co.dravonia.app.infrastructure.models.PatientData
import nz.co.dravonia.app.infrastructure.utils.LinkSpan
import nz.co.dravonia.app.infrastructure.utils.formatDate
import nz.co.dravonia.app.infrastructure.utils.getConversationTypeLabel
import nz.co.dravonia.app.infrastructure.utils.setVisible

/**
 * One instance serves one flow; kinds 0 to 7 have their own branches, and any other kind is read
 * as a do-not-disturb state.
 */
internal class ConversationUiObserver(private val fragment: ConversationFragment, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> { fragment.playAlertSound() }
            // The non-null cast throws on a null value; the launched coroutine is not awaited, so
            // a later emission can start while an earlier one still runs.
            1 -> { val dataStoreFlow = value as DataStoreFlow
                fragment.lifecycleScope.launch { fragment.conversationDataStore(dataStoreFlow) } }
            // Only the List type is checked here; the element type is unchecked and a wrong
            // element fails later, where it is used.
            2 -> { val conversations = value as List<Conversation>
                ConversationFragment.defaultIndex
                // Raw sound resource
                fragment.playSound(2131951631)
                fragment.lifecycleScope.launch { fragment.conversationList(conversations) } }
            // A null conversation leaves the current title as it is.
            3 -> { val conversation = value as Conversation?
                if (conversation != null) {
                    fragment.bindConversationTitle(conversation)
                }
                Unit }
            // The state is stored before the menu is invalidated, so the rebuilt options menu
            // reads the new value; null is stored as well.
            4 -> { fragment.loadingState = value as Boolean?
                fragment.requireActivity().invalidateOptionsMenu() }
            5 -> { val patientData = value as PatientData?
                if(patientData != null) {
                    ConversationFragment.defaultIndex
                    // The label and the details are joined with no separator: fullInfo "X" gives
                    // "Patient Case:X", and the bold span covers offsets 0 to 13, the label only.
                    val patientCaseLabel = "Patient Case:"
                    val patientCaseText = patientCaseLabel + patientData.fullInfo
                    val spannableString = SpannableString(patientCaseText).apply {
                        setSpan(
                            TextAppearanceSpan(fragment.context, R.style.conversation_bold_text_style),
                            0, patientCaseLabel.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    fragment.binding.patientDetailsView.setVisible(true)
                    fragment.binding.patientDetailsView.text = spannableString
                    val conversationAdapter = fragment.conversationAdapter
                    // Only rows whose message type is Photo are notified, each with the payload
                    // list, so an adapter that reads payloads can rebind those rows partly rather
                    // than fully.
                    conversationAdapter.currentList.forEachIndexed { index, messageUiModel ->
                        if (messageUiModel?.message?.type == SystemMessageType.Photo) {
                            conversationAdapter.notifyItemChanged(index, listOf("payload.photoMetaData"))
                        }
                    }
                } else {
                    // Without patient data, the details view is hidden.
                    ConversationFragment.defaultIndex
                    fragment.binding.patientDetailsView.setVisible(false)
                } }
            6 -> { val presenceState = value as PresenceState?
                ConversationFragment.defaultIndex

                // A null state or an unhandled subtype gives empty text, and the view is still
                // shown.
                val presenceTextStr = when(presenceState) {
                    is UnknownState -> fragment.getString(R.string.conversation_unknown_status)
                    is OnlineState -> {
                        val updatedOnUtc = presenceState.updatedOnUtc
                        updatedOnUtc.let { updateDate ->
                            val ctx = fragment.requireContext()
                            val res = ctx.resources

                            val now = System.currentTimeMillis()
                            // Milliseconds since the last update; a timestamp in the future gives
                            // a negative diff, which falls into the "just now" case.
                            val diff = now - updateDate.time

                            when {
                                // Less than 1 minute ago
                                diff < 1 * 60 * 1000L -> ctx.getString(R.string.conversation_just_now)

                                // Between 1 and 60 minutes ago
                                diff < 60 * 60 * 1000L -> {
                                    // Integer division truncates: a diff of 150000 ms gives 2
                                    // minutes, and 3599999 ms gives 59.
                                    val minutes = (diff / (60 * 1000L)).toInt()
                                    res.getQuantityString(R.plurals.conversation_active_min_ago, minutes, minutes)
                                }

                                // Same day → show time
                                DateUtils.isToday(updateDate.time) -> {
                                    ctx.getString(
                                        R.string.conversation_active_today,
                                        formatDate(updateDate, "h:mm a", null)
                                    )
                                }

                                // Yesterday
                                DateUtils.isToday(updateDate.time + 24 * 60 * 60 * 1000L) -> {
                                    ctx.getString(
                                        R.string.conversation_active_yesterday,
                                        formatDate(updateDate, "h:mm a", null)
                                    )
                                }

                                // Older
                                else -> {
                                    ctx.getString(
                                        R.string.conversation_active_date_time,
                                        formatDate(updateDate, "dd MMM yyyy h:mm a", null)
                                    )
                                }
                            }
                        }
                    }
                    is DefaultConversationState -> {
                        presenceState.conversationType.getConversationTypeLabel(fragment.requireContext())
                    }
                    is GroupTypingState -> {
                        val users = presenceState.participantNames
                        // Names are formatted by ParticipantNameFormatter and joined with the
                        // default ", " separator; the joined text is used only for one or two
                        // typers.
                        val typingReplacement = users.joinToString(transform = ParticipantNameFormatter(fragment, 2))
                        // An empty list also reaches the else branch, so it shows the
                        // multiple-typers text with a count of 0.
                        when (users.size) {
                            1 -> fragment.getString(R.string.conversation_is_typing, typingReplacement)
                            2 -> fragment.getString(R.string.conversation_are_typing, typingReplacement)
                            else -> fragment.getString(R.string.conversation_are_typing_for_multiple, users.size)
                        }
                    }
                    else -> ""
                }

                // The view is reused between emissions, so the drawable is cleared for every state
                // other than online; otherwise a stale online badge would stay.
                fragment.binding.conversationStateView.apply {
                    this.setVisible(true)
                    this.text = presenceTextStr
                    if (presenceState is OnlineState) {
                        this.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_conversation_badge_online, 0, 0, 0)
                    } else {
                        this.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    }
                }
                Unit }
            7 -> { val event = value as ConversationEvent?
                if (event != null) {
                    ConversationFragment.defaultIndex
                    // The disabled-message view takes the place of the send controls for as long
                    // as an event is present.
                    fragment.binding.sendMessageDisabledView.setVisible(true)
                    fragment.binding.sendControls.setVisible(false)
                    fragment.binding.sendMessageDisabledView.text = when(event) {
                        is UserLeftEvent -> {
                            // Group and Case get their own word, and every other type reads as
                            // "conversation".
                            val conversationDisplayTypeReplacement = when(event.conversationType) {
                                ConversationType.Group -> "group"
                                ConversationType.Case -> "case"
                                else -> "conversation"
                            }
                            fragment.getString(R.string.conversation_conversation_clsd_message, conversationDisplayTypeReplacement)
                        }
                        ConversationEventEmpty.variantA -> fragment.getString(R.string.conversation_conversation_empty_message_a)
                        ConversationEventEmpty.variantB -> {
                            val clickable = LinkSpan(3, fragment)
                            val builder = SpannableStringBuilder()
                            builder.append(fragment.getString(R.string.conversation_conversation_empty_message_b_start))
                            // Only the second part of the message is clickable
                            val clickableStart = builder.length
                            builder.append(fragment.getString(R.string.conversation_conversation_empty_message_b_clickable))
                            // clickableStart is taken before the second append, so with a first
                            // part of 20 characters and a second of 10 the span covers 20 to 30;
                            // INCLUSIVE_EXCLUSIVE lets text inserted at its start join the span.
                            builder.setSpan(clickable, clickableStart, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                            builder
                        }
                        // Variants C and D show the same string.
                        ConversationEventEmpty.variantC -> fragment.getString(2132018153)
                        ConversationEventEmpty.variantD -> fragment.getString(2132018153)
                    }
                    // LinkMovementMethod is needed for taps to reach the clickable span; it is set
                    // for every event variant, not only the one that has a link.
                    fragment.binding.sendMessageDisabledView.movementMethod = LinkMovementMethod.getInstance()
                } else {
                    // With no event, the send controls come back and the disabled message is
                    // hidden.
                    ConversationFragment.defaultIndex
                    fragment.binding.sendMessageDisabledView.setVisible(false)
                    fragment.binding.sendControls.setVisible(true)
                } }
            else -> { val doNotDisturbState = value as DoNotDisturbState
                if(doNotDisturbState.isDoNotDisturbOn) {
                    ConversationFragment.defaultIndex
                    val binding = fragment.binding
                    // The message is rebuilt on each emission with the current display name.
                    binding.doNotDisturbMessage.text = fragment.getString(R.string.conversation_do_not_disturb_message, doNotDisturbState.displayName)
                    binding.doNotDisturbContent.setVisible(true)
                    // The listener replaces any earlier one and only hides the content; the state
                    // is unchanged, so the next emission with do-not-disturb on shows it again.
                    binding.doNotDisturbButton.setOnClickListener {
                        binding.doNotDisturbContent.setVisible(false)
                    }
                } else {
                    // When do-not-disturb is off, the content is hidden, including any that was
                    // shown before.
                    ConversationFragment.defaultIndex
                    fragment.binding.doNotDisturbContent.setVisible(false)
                } }
        }
    }
}
