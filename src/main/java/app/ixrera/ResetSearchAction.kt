/*
 * Resets the search UI held in three Compose MutableState objects: invoking it clears queryText
 * and sets searching and showResults to false, for every caseIndex. SearchScreenContent builds two
 * of these, with indexes 0 and 1, as the close and back callbacks passed to
 * ComposeErrorHelper.render, so both give the same reset.
 */
package app.ixrera

import kotlin.Unit

class ResetSearchAction(val queryText: androidx.compose.runtime.MutableState<String>, val searching: androidx.compose.runtime.MutableState<Boolean>, val showResults: androidx.compose.runtime.MutableState<Boolean>, val caseIndex: Int) :
    () -> Unit {
    override fun invoke() {
        // Each branch writes the same three values, so caseIndex has no effect on the outcome.
        when (caseIndex) {
            0 -> {queryText.value = ""
                searching.value = false
                showResults.value = false}
            1 -> {queryText.value = ""
                searching.value = false
                showResults.value = false}
            2 -> {queryText.value = ""
                searching.value = false
                showResults.value = false}
            3 -> {queryText.value = ""
                searching.value = false
                showResults.value = false}
            4 -> {queryText.value = ""
                searching.value = false
                showResults.value = false}
            5 -> {queryText.value = ""
                searching.value = false
                showResults.value = false}
            6 -> {queryText.value = ""
                searching.value = false
                showResults.value = false}
            else -> {queryText.value = ""
                searching.value = false
                showResults.value = false}
            }
    }
}
