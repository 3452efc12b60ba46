package more

/**
 * The main screen's side drawer ("more"): MainActivity adds it to the drawer's container
 * (R.id.navigationDrawer) under the tag "more.fragment.tag" and opens the drawer from the menu
 * button and the profile image. Its content is the settings screen.
 */
typealias MoreFragment = app.profile.settings.SettingsFragment
