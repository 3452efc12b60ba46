/*
 * Provides Compose building blocks for call, chat, patient and clock-in screens, plus a formatter
 * that fills "{}" placeholders in a message. Apart from MessageTextField, which remembers its own
 * field value, the composables draw from parameters and report user actions through callbacks.
 * MessageInputScreen collects a view model's state and passes it into MessageInputBar, which hands
 * it on to SuggestionsPanel with a panel height based on the suggestion count. formatMessage walks
 * the pattern and the argument array in step, and calls appendObjectValue for each filled
 * placeholder. appendObjectValue expands arrays recursively and tracks the arrays it is currently
 * inside, so self-containing arrays end instead of looping.
 */
package app.util4

import android.content.res.Configuration
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import call.model.AudioOutputDevice
import components.AppTextField
import components.ProfileAvatar
import components.ToggleSwitch
import app.chat.ComposeViewModel
import conversation.MessageReplyPreview
import app.chat.ReplyMessageModel
import conversation.SendButton
import conversation.SuggestionsPanel
import java.util.HashMap
import java.util.Locale
import kotlin.Pair
import logging.AppLogger
import nz.co.dravonia.app.R
import nz.co.dravonia.app.infrastructure.models.Participant
import nz.co.dravonia.app.infrastructure.models.formatFullName
import patient.PatientIdState
import patient.CylaToButton
import app.ui.profile2.ProfileDetails
import styles.AppTheme
import theme.LocalColors
import theme.LocalDimensions
import theme.LocalTypography
import theme.baseSpacing
import unnamed.MentionHighlighter
import widgets.ListDivider

/**
 * Draws one audio output device row.
 */
@Composable
fun AudioDeviceItem(
    modifier: Modifier = Modifier,
    item: AudioOutputDevice,
    onDeviceClicked: (AudioOutputDevice) -> Unit
) {
    // Clicking anywhere in the row passes the whole device back to onDeviceClicked. The row does
    // not change selection itself, so the tick only moves when the caller supplies devices with a
    // different selected flag.
    Row(
        modifier = modifier
            .clickable { onDeviceClicked(item) }
            .padding(vertical = ThemeValues.dimensions.smallSpacing)
    ) {
        val deviceType = item.deviceType
        // The device type supplies both the icon and its name resource, so the icon description
        // and the label text always match.
        Image(
            painter = painterResource(deviceType.iconRes),
            contentDescription = stringResource(deviceType.nameRes),
            modifier = Modifier
                .padding(horizontal = ThemeValues.dimensions.defaultSpacing)
                .size(36.dp),
            colorFilter = ColorFilter.tint(ThemeValues.colors.palette.accent)
        )

        // weight(1f) gives the name all width left after the icon and the optional tick. A long
        // name is cut to one line with an ellipsis rather than pushing the tick off the row.
        Text(
            text = stringResource(deviceType.nameRes),
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .alignByBaseline(),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = ThemeValues.typography.h4.copy(
                color = ThemeValues.colors.textPrimary,
                fontWeight = FontWeight.Light
            )
        )

        // Only the selected device gets the trailing spacer and tick; unselected rows end with the
        // name.
        if (item.selected) {
            Spacer(modifier = Modifier.width(ThemeValues.dimensions.smallSpacing))
            Image(
                painter = painterResource(R.drawable.ic_tick_check),
                contentDescription = stringResource(deviceType.nameRes),
                modifier = Modifier
                    .padding(end = ThemeValues.dimensions.defaultSpacing)
                    .size(36.dp),
                colorFilter = ColorFilter.tint(ThemeValues.colors.palette.accent)
            )
        }
    }
}

/**
 * Lists the audio output devices.
 */
@Composable
fun AudioDeviceList(
    modifier: Modifier = Modifier,
    audioOutputDevices: List<AudioOutputDevice>,
    onDeviceClicked: (AudioOutputDevice) -> Unit
) {
    // fillMaxWidth comes after the caller's modifier, so the list fills whatever width that
    // modifier leaves.
    LazyColumn(
        modifier = modifier.fillMaxWidth()
    ) {
        // Each device becomes one AudioDeviceItem sharing the same click callback. No key is
        // given, so rows are matched by position when the list changes.
        items(audioOutputDevices) { item ->
            AudioDeviceItem(
                item = item,
                onDeviceClicked = onDeviceClicked
            )
        }
    }
}

/**
 * The message input bar with attachments and suggestions.
 */
@Composable
fun MessageInputBar(
    text: Pair<String, List<Any>>,
    cursorPosition: Int,
    showSendButton: Boolean,
    showAttachmentOptions: Boolean,
    replyMessage: ReplyMessageModel?,
    mentionSuggestions: List<Participant> = emptyList(),
    textChanged: (String, Int) -> Unit,
    attachClicked: () -> Unit,
    sendButtonClicked: () -> Unit,
    messageReplyDismissed: () -> Unit,
    attachmentOptionSelected: (Int) -> Unit,
    suggestionSelected: (Participant) -> Unit,
    loggedInUserId: String
) {
    // The suggestion panel grows with up to three entries.
    val mentionPanelHeight = (minOf(3, mentionSuggestions.size) * 66.66666666666667).toFloat()

    AppTheme {
        // Worked values for the panel size: 0 suggestions gives 0 dp, 2 give about 133.33 dp, and
        // 5 are capped at 3, giving 200 dp.
        SuggestionsPanel(
            text = text,
            cursorPosition = cursorPosition,
            replyMessage = replyMessage,
            showAttachmentOptions = showAttachmentOptions,
            showSendButton = showSendButton,
            textChanged = textChanged,
            attachClicked = attachClicked,
            sendButtonClicked = sendButtonClicked,
            messageReplyDismissed = messageReplyDismissed,
            attachmentOptionSelected = attachmentOptionSelected,
            loggedInUserId = loggedInUserId,
            suggestions = mentionSuggestions,
            maxSuggestedMemberPanelSize = mentionPanelHeight.dp,
            suggestionSelected = suggestionSelected
        )
    }
}

/**
 * Binds the message input to its view model.
 */
@Composable
fun MessageInputScreen(viewModel: ComposeViewModel) {
    // collectAsState recomposes this screen on every new uiState value, and every field is passed
    // down again each time.
    val state by viewModel.uiState.collectAsState()
    // Each callback forwards its arguments unchanged to the matching view model handler.
    MessageInputBar(
        text = state.text,
        cursorPosition = state.cursorPosition,
        showSendButton = state.showSendButton,
        showAttachmentOptions = state.showAttachmentOptions,
        replyMessage = state.replyMessage,
        mentionSuggestions = state.mentionSuggestions,
        textChanged = { text, cursor -> viewModel.onTextChanged(text, cursor) },
        attachClicked = { viewModel.onAttachClicked() },
        sendButtonClicked = { viewModel.onSendClicked() },
        messageReplyDismissed = { viewModel.onReplyDismissed() },
        attachmentOptionSelected = { viewModel.onAttachmentOptionSelected(it) },
        suggestionSelected = { viewModel.onSuggestionSelected(it) },
        loggedInUserId = state.loggedInUserId
    )
}

/**
 * A centred label between two dividers.
 */
@Composable
fun SectionDivider() {
    // Both dividers are 1 dp and the label box is 40 dp, so the whole block is 42 dp tall.
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Divider(
            modifier = Modifier
                .height(1.dp)
                .fillMaxWidth(),
            color = colorResource(R.color.divider)
        )

        // requiredHeight keeps the box at 40 dp even when the parent offers more or less height.
        Box(
            modifier = Modifier.requiredHeight(40.dp),
            contentAlignment = Alignment.Center
        ) {
            // The label always comes from the same string resource; this composable takes no text
            // parameter.
            Text(
                text = stringResource(R.string.compose_changed_state_to),
                modifier = Modifier.fillMaxWidth(),
                color = colorResource(R.color.divider_text),
                fontSize = 13.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        }

        Divider(
            modifier = Modifier
                .height(1.dp)
                .fillMaxWidth(),
            color = colorResource(R.color.divider)
        )
    }
}

/**
 * Patient id field with an optional lookup action.
 */
@Composable
fun PatientIdField(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    isError: Boolean,
    patientIdState: PatientIdState,
    onLookupPatientClicked: (String) -> Unit,
    onClearClicked: ((String) -> Unit)? = null
) {
    // The controller can be null when no software keyboard controller is available, which is why
    // onDone uses a safe call.
    val keyboardController = LocalSoftwareKeyboardController.current

    Column {
        // The caller's modifier goes on the text field, not the column, so the error text below
        // sits outside it. Only the shown text is upper-cased, using Locale.ROOT so the result
        // does not depend on device language. Example: typing "a" after "AB" stores "ABa" in the
        // state, while the field shows "ABA". Each change goes to the state first, then to
        // onClearClicked with the same text. The trailing button gets the enabled and isError
        // parameters, while the field's error styling comes from patientIdState.isError.
        AppTextField(
            modifier = modifier.onFocusChanged { patientIdState.onFocusChanged(it) },
            value = patientIdState.value.uppercase(Locale.ROOT),
            label = stringResource(R.string.patient_id),
            trailingIcon = {
                CylaToButton(enabled, isError, patientIdState, onLookupPatientClicked)
            },
            isError = patientIdState.isError,
            onValueChange = {
                patientIdState.onValueChange(it)
                onClearClicked?.invoke(it)
            },
            singleLine = true,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(onDone = { keyboardController?.hide() })
        )

        // Copying the message to a local val lets the null check smart-cast it. The message shows
        // only while the state holds one.
        val errorMessage = patientIdState.errorMessage
        if (errorMessage != null) {
            Text(
                text = errorMessage,
                modifier = Modifier.padding(start = LocalDimensions.current.defaultSpacing),
                color = LocalColors.current.palette.error
            )
        }
    }
}

/**
 * Clock-in toggle with a title and an info line.
 */
@Composable
fun ClockInToggle(
    modifier: Modifier = Modifier,
    checked: Boolean,
    onClockInToggleClick: (Boolean) -> Unit
) {
    // From top to bottom: title, divider, label and switch row, divider, then the info text.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = ThemeValues.dimensions.smallSpacing)
    ) {
        Text(
            text = stringResource(R.string.toggle_clock_in_label),
            modifier = Modifier.padding(
                horizontal = ThemeValues.dimensions.defaultSpacing,
                vertical = ThemeValues.dimensions.smallSpacing
            ),
            style = ThemeValues.typography.h4
        )

        ListDivider()

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = ThemeValues.dimensions.defaultSpacing,
                    vertical = ThemeValues.dimensions.smallSpacing
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) on the label pushes the switch to the end of the row.
            Text(
                text = stringResource(R.string.clock_in),
                modifier = Modifier.weight(1f),
                color = colorResource(R.color.toggle_label_text),
                style = MaterialTheme.typography.body1
            )
            // The value reported by the switch is forwarded unchanged to onClockInToggleClick.
            ToggleSwitch(
                Modifier.padding(start = ThemeValues.dimensions.smallSpacing),
                checked
            ) { onClockInToggleClick(it) }
        }

        ListDivider()

        Text(
            text = stringResource(R.string.toggle_clock_in_info_text_msg),
            modifier = Modifier.padding(
                start = ThemeValues.dimensions.defaultSpacing,
                top = ThemeValues.dimensions.tinySpacing,
                end = ThemeValues.dimensions.defaultSpacing
            ),
            color = colorResource(R.color.info_text),
            style = MaterialTheme.typography.body1
        )
    }
}

/**
 * Shows the mute and warning icons for a video call.
 */
@Composable
fun VideoCallStatusIcons(
    modifier: Modifier = Modifier,
    muted: Boolean,
    warning: Boolean
) {
    // This runs in the composable body, so a line is logged on every composition, not once per
    // use.
    AppLogger.info("VideoCallStatusCompactView")

    Row(
        modifier = modifier
    ) {
        // Each icon is drawn only when its flag is set, and the muted icon comes before the
        // warning icon. With both flags false, the row is empty.
        if (muted) {
            Icon(
                painter = painterResource(R.drawable.ic_mic_muted),
                contentDescription = "mute",
                modifier = Modifier.size(28.dp),
                tint = LocalColors.current.palette.iconTint
            )
        }
        if (warning) {
            Icon(
                painter = painterResource(R.drawable.slow_network),
                contentDescription = "Warning",
                modifier = Modifier.size(28.dp),
                tint = LocalColors.current.palette.iconTint
            )
        }
    }
}

/**
 * An icon with a text label and a click action.
 */
@Composable
fun IconTextButton(
    @StringRes labelRes: Int,
    @DrawableRes iconRes: Int,
    onClick: () -> Unit
) {
    // IntrinsicSize.Min keeps the row only as tall as its tallest child needs. Because padding
    // follows clickable, the padded area also reacts to clicks.
    Row(
        modifier = Modifier
            .height(IntrinsicSize.Min)
            .clickable { onClick() }
            .padding(baseSpacing() * 0.75f),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(labelRes),
            modifier = Modifier.weight(1f)
        )
        // contentDescription is null, so accessibility services read only the label text.
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(25.dp),
            colorFilter = ColorFilter.tint(colorResource(R.color.icon_tint))
        )
    }
}

/**
 * A themed divider that is hidden in dark mode.
 */
@Composable
fun ThemedDivider() {
    // uiMode packs several flags. Masking with UI_MODE_NIGHT_MASK keeps only the night bits for
    // comparison with UI_MODE_NIGHT_YES.
    val currentNightMode = LocalConfiguration.current.uiMode and Configuration.UI_MODE_NIGHT_MASK
    val isDarkMode = currentNightMode == Configuration.UI_MODE_NIGHT_YES

    // In dark mode nothing is emitted, so the divider takes no space. UI_MODE_NIGHT_NO and
    // UI_MODE_NIGHT_UNDEFINED both show it.
    if (isDarkMode) {
        return
    }

    Divider(
        color = colorResource(R.color.divider_light)
    )
}

/**
 * The message text field with attachment and send controls.
 */
@Composable
fun MessageTextField(
    pair: Pair<String, List<Any>>,
    cursorPosition: Int,
    replyMessage: ReplyMessageModel?,
    isSending: Boolean,
    onSend: (String, Int) -> Unit,
    onCancel: () -> Unit,
    onSubmit: () -> Unit,
    onDismiss: () -> Unit
) {
    // The value is keyed on pair and cursorPosition. When either changes, the field value is
    // rebuilt from them and local edits are replaced; between changes the field keeps its own
    // value. Example: pair text "Hi" with cursor 2 gives text "Hi" with the caret at 2 and no
    // composition.
    val textFieldValueState = remember(pair, cursorPosition) {
        // A single letter starts out as the active composition.
        val composition = if (pair.first.length == 1 && pair.first[0].isLetter()) {
            // Example: text "a" gets composition range 0 to 1, while "1" and "ab" get null.
            TextRange(0, 1)
        } else {
            null
        }
        // The selection is collapsed to a caret at cursorPosition.
        val initialValue = TextFieldValue(pair.first, TextRange(cursorPosition, cursorPosition), composition)
        AppLogger.info("textFieldValueState init $initialValue")
        mutableStateOf(initialValue)
    }

    // Logged on every composition of this function.
    AppLogger.info("textFieldValueState = " + textFieldValueState.value)

    Row(
        modifier = Modifier.padding(LocalDimensions.current.defaultSpacing),
        verticalAlignment = Alignment.Bottom
    ) {
        // Clicking the paper clip invokes onCancel.
        Image(
            painter = painterResource(R.drawable.ic_paper_clip),
            contentDescription = "Attach",
            modifier = Modifier
                .padding(
                    end = LocalDimensions.current.smallSpacing,
                    bottom = LocalDimensions.current.smallSpacing
                )
                .clickable { onCancel() },
            colorFilter = ColorFilter.tint(colorResource(R.color.icon_tint))
        )

        // weight(1f) lets the rounded input area take all the width between the clip and the send
        // button.
        Column(
            modifier = Modifier
                .background(
                    colorResource(R.color.message_input_background),
                    RoundedCornerShape(LocalDimensions.current.cornerRadius)
                )
                .weight(1f)
        ) {
            // The reply preview animates in and out as replyMessage switches between null and a
            // value.
            AnimatedVisibility(
                visible = replyMessage != null,
                modifier = Modifier
                    .padding(baseSpacing() / 2)
                    .background(colorResource(R.color.reply_background), RoundedCornerShape(baseSpacing()))
            ) {
                // During the exit animation the content is still drawn while replyMessage is
                // already null, so the preview receives a nullable value.
                MessageReplyPreview(replyMessage, onDismiss)
            }

            Row(
                verticalAlignment = Alignment.Bottom
            ) {
                val sampleStyle = LocalTypography.current.h6
                val textMeasurer = rememberTextMeasurer()
                // The height of five lines caps the field's height.
                val measuredHeight = remember(sampleStyle, textMeasurer) {
                    AppLogger.info("measure height")
                    // remember caches the measurement per style and measurer, so the text is not
                    // measured again on each composition.
                    textMeasurer.measure(AnnotatedString("\n\n\n\n"), sampleStyle).size.height
                }
                // The measured height is in pixels and is converted to dp with the current
                // density.
                val maxHeight = with(LocalDensity.current) { measuredHeight.toDp() }

                // onValueChange stores the new value locally first so typing shows at once, then
                // reports the text and selection start to onSend. Mention highlighting uses
                // pair.second from the caller, not the locally edited text.
                BasicTextField(
                    value = textFieldValueState.value,
                    onValueChange = {
                        textFieldValueState.value = it
                        onSend(it.text, it.selection.start)
                    },
                    modifier = Modifier
                        .weight(1f)
                        .padding(LocalDimensions.current.inputPadding)
                        .heightIn(max = maxHeight),
                    textStyle = LocalTypography.current.h6.copy(color = LocalColors.current.textPrimary),
                    keyboardOptions = KeyboardOptions(
                        capitalization = KeyboardCapitalization.Sentences,
                        keyboardType = KeyboardType.Text,
                        imeAction = ImeAction.None
                    ),
                    visualTransformation = MentionHighlighter(LocalColors.current.palette.accent, pair.second),
                    cursorBrush = SolidColor(LocalColors.current.palette.cursor),
                    decorationBox = { innerTextField -> innerTextField() }
                )
            }
        }

        // The send button shows only while isSending is true, and it calls onSubmit.
        AnimatedVisibility(visible = isSending) {
            SendButton(onClick = onSubmit)
        }
    }
}

/**
 * A participant row with avatar and name.
 */
@Composable
fun ParticipantItem(
    participant: Participant,
    currentUserId: String,
    onSelect: (Participant) -> Unit
) {
    Row(
        modifier = Modifier
            .height(IntrinsicSize.Min)
            .clickable { onSelect(participant) }
            .padding(baseSpacing() * 0.75f),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The avatar receives the participant's picture and both names.
        ProfileAvatar(
            Modifier.size(LocalDimensions.current.avatarSize),
            ProfileDetails(participant.profilePic, participant.firstName, participant.lastName)
        )

        // When userId equals currentUserId, the resource string for the signed-in user is used,
        // with the full name as its argument. Everyone else shows the plain full name.
        val displayName = if (participant.userId == currentUserId) {
            stringResource(R.string.compose_own_user_name, formatFullName(participant))
        } else {
            formatFullName(participant)
        }

        Text(
            text = displayName,
            modifier = Modifier
                .weight(1f)
                .padding(start = baseSpacing() / 2),
            fontWeight = FontWeight.Bold
        )
    }
}

/**
 * Formats a message with "{}" placeholders.
 */
fun formatMessage(messagePattern: String, argArray: Array<Any?>): Jf.a_2 {
    // impl holds a trailing Throwable argument, if there is one.
    var impl: Throwable? = null
    var array = argArray
    // Only the last argument is checked; a Throwable anywhere else is formatted like any other
    // value. Example: args [1, ex] set impl to ex.
    if (array.isNotEmpty()) {
        val lastEntry = array[array.size - 1]
        if (lastEntry is Throwable) {
            impl = lastEntry
        }
    }

    // The throwable is removed from the array so that no placeholder consumes it: [1, ex] becomes
    // [1]. The result still receives impl.
    if (impl != null) {
        if (array.isEmpty()) {
            throw IllegalStateException("non-sensical empty or null argument array")
        }
        val trimmedLen = array.size - 1
        val trimmedArray = arrayOfNulls<Any?>(trimmedLen)
        java.lang.System.arraycopy(array, 0, trimmedArray, 0, trimmedLen)
        array = trimmedArray
    }

    val sbuf = java.lang.StringBuilder(messagePattern.length + 50)

    // i is the next unread position in the pattern, and L is the next argument index. The loop
    // ends when the arguments run out, so extra placeholders stay as text: "{} {}" with [1] gives
    // "1 {}".
    var i = 0
    var L = 0
    while (L < array.size) {
        var j = messagePattern.indexOf("{}", i)
        // When no placeholder is left, the rest of the pattern is copied. If none was ever found,
        // the pattern is returned as it is: "done" with [1] returns "done".
        if (j == -1) {
            if (i == 0) {
                return Jf.a_2(impl, messagePattern, array)
            }
            sbuf.append(messagePattern, i, messagePattern.length)
            return Jf.a_2(impl, sbuf.toString(), array)
        }

        // A backslash directly before "{}" escapes it, unless that backslash is itself escaped.
        if (j != 0 && messagePattern[j - 1] == '\\') {
            if (j >= 2 && messagePattern[j - 2] == '\\') {
                // An escaped backslash: the placeholder is still filled in.
                sbuf.append(messagePattern, i, j - 1)
                // Example: pattern \\{} with [x] keeps one backslash and gives \x.
                appendObjectValue(sbuf = sbuf, o = array[L], deeplyAppendParameters = HashMap())
                j += 2
            } else {
                // An escaped placeholder stays as literal text and uses no argument.
                L--
                sbuf.append(messagePattern, i, j - 1)
                // Example: pattern \{} with [x] drops the backslash and appends '{'. j stops at
                // the '}', which the next step copies as text, giving {}. L-- and L++ cancel out,
                // so x fills the next placeholder.
                sbuf.append('{')
                j += 1
            }
        } else {
            sbuf.append(messagePattern, i, j)
            // Each top-level argument gets a new empty map, so cycle tracking never carries over
            // between arguments.
            appendObjectValue(sbuf = sbuf, o = array[L], deeplyAppendParameters = HashMap())
            j += 2
        }
        i = j
        L++
    }

    sbuf.append(messagePattern, i, messagePattern.length)
    // All arguments are used, so the rest of the pattern is appended. Example: "a {} b {}" with
    // [1, 2] gives "a 1 b 2".
    return Jf.a_2(impl, sbuf.toString(), array)
}

/**
 * Appends the string form of an object, expanding arrays.
 */
fun appendObjectValue(sbuf: java.lang.StringBuilder, o: Any?, deeplyAppendParameters: java.util.HashMap<Any?, Any?>) {
    // Null arguments and null array elements both print as "null".
    if (o == null) {
        sbuf.append("null")
        return
    } else if (!o.javaClass.isArray) {
        // A toString that throws does not stop formatting. The exception is passed to Jf.f_2.c
        // with the class name, and a fixed marker takes the value's place.
        try {
            sbuf.append(o.toString())
        } catch (throwable: Throwable) {
            Jf.f_2.c("SLF4J: Failed toString() invocation on an object of type [" + o.javaClass.name + "]", throwable)
            sbuf.append("[FAILED toString()]")
        }
        return
    } else {
        // Arrays print in brackets with ", " between elements. Example: an IntArray of 1, 2, 3
        // gives "[1, 2, 3]", and an empty array gives "[]".
        sbuf.append('[')
        if (o is BooleanArray) {
            val len = o.size
            for (i in 0 until len) {
                sbuf.append(o[i])
                if (i != len - 1) {
                    sbuf.append(", ")
                }
            }
        } else if (o is ByteArray) {
            val len = o.size
            for (i in 0 until len) {
                // Bytes are converted to Int so they print as signed decimal numbers, for example
                // -1, not as characters. Shorts are handled the same way below.
                sbuf.append(o[i].toInt())
                if (i != len - 1) {
                    sbuf.append(", ")
                }
            }
        } else if (o is CharArray) {
            val len = o.size
            for (i in 0 until len) {
                // Char arrays print each character itself: 'a' and 'b' give "[a, b]".
                sbuf.append(o[i])
                if (i != len - 1) {
                    sbuf.append(", ")
                }
            }
        } else if (o is ShortArray) {
            val len = o.size
            for (i in 0 until len) {
                sbuf.append(o[i].toInt())
                if (i != len - 1) {
                    sbuf.append(", ")
                }
            }
        } else if (o is IntArray) {
            val len = o.size
            for (i in 0 until len) {
                sbuf.append(o[i])
                if (i != len - 1) {
                    sbuf.append(", ")
                }
            }
        } else if (o is LongArray) {
            val len = o.size
            for (i in 0 until len) {
                sbuf.append(o[i])
                if (i != len - 1) {
                    sbuf.append(", ")
                }
            }
        } else if (o is FloatArray) {
            val len = o.size
            for (i in 0 until len) {
                sbuf.append(o[i])
                if (i != len - 1) {
                    sbuf.append(", ")
                }
            }
        } else if (o is DoubleArray) {
            val len = o.size
            for (i in 0 until len) {
                sbuf.append(o[i])
                if (i != len - 1) {
                    sbuf.append(", ")
                }
            }
        } else {
            // Any other array is an object array. Its elements are formatted recursively, so
            // nested arrays are also expanded.
            val objArray = o as Array<*>
            // The map holds the arrays being expanded on the current path. Arrays use identity for
            // equality and hashing, so only the same array object matches. Example: an array
            // containing itself prints "[[...]]", because the inner visit finds it in the map.
            if (!deeplyAppendParameters.containsKey(objArray)) {
                deeplyAppendParameters[objArray] = null
                val len = objArray.size
                for (i in 0 until len) {
                    appendObjectValue(sbuf = sbuf, o = objArray[i], deeplyAppendParameters = deeplyAppendParameters)
                    if (i != len - 1) {
                        sbuf.append(", ")
                    }
                }
                // allow repeats in sibling arrays
                deeplyAppendParameters.remove(objArray)
            } else {
                sbuf.append("...")
            }
        }
    }
    // Only arrays reach this line, since null and non-array values return earlier.
    sbuf.append(']')
}
