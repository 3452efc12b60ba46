/*
 * Passes a list of contact responses straight to the contact repository's DAO upsertContacts
 * method, with no filtering or conversion.
 */
package app.repository2

import nz.co.dravonia.app.infrastructure.models.domain.toContactWithoutPrivacyEntity
import nz.co.dravonia.app.infrastructure.models.response.ContactResponseModel

private class SaveContactsLambda(
  private val repository: ContactRepositoryImpl,
) {
  suspend operator fun invoke(contacts: List<ContactResponseModel>) {
    repository.contactDao.upsertContacts(contacts)
  }
}
