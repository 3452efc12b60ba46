/*
 * Renders the workspace details screen from values passed in as Any. Mode 0 treats the value as a
 * ViewState and updates the labels, visibility and button. Any other mode treats it as a one-shot
 * action result. A created workspace finishes the activity with RESULT_OK, and any other result
 * shows an error dialog.
 */
package app.welcome.workspace

import android.app.Activity
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.chat.externalchat.OneShotValue
import nz.co.dravonia.app.R
import nz.co.dravonia.app.infrastructure.utils.ActionItem
import nz.co.dravonia.app.infrastructure.utils.showAlertDialog
import nz.co.dravonia.app.ui.welcome.signup.addworkspace.WorkspaceDetailsFragment

class WorkspaceUiStateLambda(private val fragment: WorkspaceDetailsFragment, private val which : Int) : (Any?) -> Unit {
    override fun invoke(intermediary: Any?) {
        // The cast in each branch assumes the caller pairs the mode with the right value type.
        when(which ){


                0 -> {
                    val state = intermediary as ViewState

                    fragment .binding.run {
                        val selectedWorkspace = state.selectedWorkspace

                        // Each label shows the selected name, or a prompt string while nothing is
                        // selected.
                        dobDisplay.setText(selectedWorkspace?.name ?:fragment .getString(R.string.select_workspace))
                        positionDisplay.setText(state.selectedDepartment?.name ?: fragment .getString(R.string.select_department))

                        // The department and position fields stay hidden until a workspace has
                        // been chosen.
                        departmentLayout.isVisible = selectedWorkspace != null
                        positionLayout.isVisible = selectedWorkspace != null

                        next.isEnabled = selectedWorkspace != null
                        // isInvisible keeps the button's space in the layout while the progress
                        // bar shows during loading.
                        next.isInvisible  = state.loading
                        progressBar.isVisible  = state.loading
                    }

                }
                else -> {
                    (intermediary as OneShotValue<WorkspaceActionState>).take()?.let {
                        // A null from take() skips the whole block, so nothing happens for an
                        // absent value.
                        if (it == WorkspaceCreated ){
                            fragment .requireActivity().apply {
                                setResult(Activity.RESULT_OK)
                                finish()
                            }
                        }
                        else{
                            // Fallback text: error_values is the title, and the message joins
                            // error_title and mental_data with a blank line between.
                            val androidR = Pair(
                                first = fragment .getString(R.string.error_values), second = "${
                                    fragment .getString(
                                        R.string.error_title
                                    )
                                }\n\n${fragment .getString(R.string.mental_data)}"
                            )
                            // Denied and restricted results use their own message as the title
                            // when it is non-null, with contact_us or retry as the message. Other
                            // results use the fallback.
                            val errPresentationR = when (it) {
                                is WorkspaceAccessDenied -> Pair(
                                    first = it.message ?: androidR.first, second = fragment.getString(R.string.contact_us)
                                )

                                is WorkspaceAccessRestricted -> Pair(
                                    first = it.message ?: androidR.first,
                                    second =  fragment .getString(R.string.retry)
                                )

                                else -> androidR


                            }
                            // The single button runs EmptyCallback, so pressing it triggers no
                            // further action.
                            showAlertDialog(
                                context = fragment .requireContext(),
                                title = errPresentationR.first, message = errPresentationR.second,
                                positiveButton = ActionItem(fragment.getString(2132017557), EmptyCallback)
                            )
                        }
                    }
                }


        }

    }
}
