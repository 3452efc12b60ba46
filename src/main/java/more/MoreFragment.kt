package more

import androidx.fragment.app.Fragment

/**
 * The main screen's side drawer ("more"): MainActivity adds it to the drawer's container
 * (R.id.navigationDrawer) under the tag "more.fragment.tag" and opens the drawer from the menu
 * button and the profile image. What the drawer lists is told nowhere in the tree (no layout,
 * strings or menu for it), so it shows no content of its own yet.
 */
class MoreFragment : Fragment()
