package app.chat.externalchat

import nz.co.dravonia.app.infrastructure.models.SupportedCountry

/**
 * An entry of the external chat form's country list: CreateConversationViewModel.teamList holds the
 * supported countries, which ListStateUpdater copies from the country repository's list.
 */
typealias Filter = SupportedCountry
