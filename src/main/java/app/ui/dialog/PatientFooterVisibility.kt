package app.ui.dialog

import nz.co.dravonia.app.infrastructure.utils.setVisible

/**
 * Shows the patient details footer of the form only when [visible] (attachView passes whether the
 * conversation is a case); the body of PatientFooterVisibilityUpdate, which was
 * written against an older binding of this form.
 */
fun CylaToPresenter.categoryItem(view: CreateConversationFragment, visible: Boolean) {
    view.binding.patientDetailsFooter.setVisible(visible)
}
