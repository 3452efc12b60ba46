package pin.ui

import app.auth2.EmptyResult
import app.auth2.FailureResult
import app.consent.state.ViewStateNone
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

/** Create or change the PIN: the PIN screen's state after the PIN is set. */
class PinViewModelTest {
    private val viewModel = PinViewModel(null, null, null, null, null, Dispatchers.Unconfined)

    @Test
    fun setPinResultBecomesTheScreenState() {
        assertSame(ViewStateNone.instance, viewModel.stateFlowCopy.value)

        viewModel.onSignInResult(FailureResult("PIN rejected"), true)
        assertEquals(ErrorState("PIN rejected"), viewModel.stateFlowCopy.value)

        // A new PIN offers the skip button of the fingerprint step; a changed PIN does not.
        viewModel.onSignInResult(EmptyResult.INSTANCE, true)
        assertEquals(SuccessState(true), viewModel.stateFlowCopy.value)
        viewModel.onSignInResult(EmptyResult.INSTANCE, false)
        assertEquals(SuccessState(false), viewModel.stateFlowCopy.value)
    }
}
