package ralnorel

import app.util4.EmailEvent

/** The join code typed on the join-workspace screen, sent when its code button is clicked. */
class RalnoRelCodeEntered(val code: String) : EmailEvent()
