/*
 * Suspend function object that loads the view model's invitation through its restAdapter and
 * throws NullPointerException when invitationId is null.
 */
package app.ui.profile

import nz.co.dravonia.app.infrastructure.models.Invitation

internal class LoadProfileLambda(private val viewModel: InvitationViewModel) : suspend () -> Invitation {
    override suspend fun invoke(): Invitation = viewModel.restAdapter.getInvitation(viewModel.invitationId!!)
}
