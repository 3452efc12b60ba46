package app.profile.email

/**
 * Each object casts its input, so applying one to the wrong state type throws ClassCastException.
 * The first four expect ViewState and the last two expect EmailViewState.
 */
sealed interface StateTransform : (Any) -> Any {
  data object LOADING : StateTransform {
    override fun invoke(p1: Any) = (p1 as ViewState).copy(confirmLoading = true)
  }

  data object SUCCESS : StateTransform {
    override fun invoke(p1: Any) = (p1 as ViewState).copy(confirmLoading = false)
  }

  data object ERROR : StateTransform {
    override fun invoke(p1: Any) = (p1 as ViewState).copy(resendLoading = true)
  }

  data object IDLE : StateTransform {
    override fun invoke(p1: Any) = (p1 as ViewState).copy(resendLoading = false)
  }

  data object SENDING : StateTransform {
    override fun invoke(p1: Any) = (p1 as EmailViewState).copy(loading = true)
  }

  data object RATE_LIMITED : StateTransform {
    override fun invoke(p1: Any) = (p1 as EmailViewState).copy(loading = false)
  }
}
