package app.profile.email

/**
 * Each object is a transition applied through updateState. It copies the previous state, keeps
 * each field whose mask bit is set, and replaces the others. With mask 1, SENDING and RATE_LIMITED
 * keep emailValid and only set loading.
 */
sealed interface StateTransform : (Any) -> Any {
  data object LOADING : StateTransform {
    /**
     * Mask 5 keeps the first and third ViewState flags, so LOADING and SUCCESS change only the
     * second. Mask 3 keeps the first two, so ERROR and IDLE change only the third.
     */
    override fun invoke(p1: Any) = ViewState.`copy$default`(p1 as ViewState, false, true, false, 5)
  }

  data object SUCCESS : StateTransform {
    override fun invoke(p1: Any) = ViewState.`copy$default`(p1 as ViewState, false, false, false, 5)
  }

  data object ERROR : StateTransform {
    override fun invoke(p1: Any) = ViewState.`copy$default`(p1 as ViewState, false, false, true, 3)
  }

  data object IDLE : StateTransform {
    override fun invoke(p1: Any) = ViewState.`copy$default`(p1 as ViewState, false, false, false, 3)
  }

  data object SENDING : StateTransform {
    override fun invoke(p1: Any) = EmailViewState.`copy$default`(p1 as EmailViewState, false, true, 1)
  }

  data object RATE_LIMITED : StateTransform {
    override fun invoke(p1: Any) = EmailViewState.`copy$default`(p1 as EmailViewState, false, false, 1)
  }
}
