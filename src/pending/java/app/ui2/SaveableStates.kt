/*
 * Composable helpers that keep a value across recompositions and saved-state restoration, and
 * recompute it when the given inputs change. rememberSaveableWith picks a registry key, restores a
 * saved value once when its holder is first created, and reuses the held value only while the
 * inputs match. mutableStateSaver wraps a value saver so that a MutableState is saved by its value
 * and restored as a fresh state.
 */
package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.LocalSaveableStateRegistry
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.autoSaver

object SaveableStates {
    /*
     * Remembers a value that is saved with the saveable state registry and restored from it;
     * when the inputs change, init provides a new value instead of the remembered one.
     */
    @JvmStatic
    @Composable
    @NonRestartableComposable
    fun <Original : Any> rememberSaveableWith(
        vararg inputs: Any?,
        saver: Saver<Original, out Any> = autoSaver(),
        key: String? = null,
        init: () -> Original,
    ): Original {
        val compositeKey = currentComposer.compoundKeyHash
        val finalKey = if (!key.isNullOrEmpty()) {
            key
        } else {
            // Without a non-empty key, the composition's position hash is written in base 36; for
            // example, 1295 becomes "zz".
            compositeKey.toString(36)
        }

        @Suppress("UNCHECKED_CAST")
        val castSaver = saver as Saver<Original, Any>

        val registry = LocalSaveableStateRegistry.current

        // Created once per call site. The restored value is taken from the registry only here, and
        // when there is no registry or nothing was saved, init supplies the value.
        val holder = remember {
            // value is restored using saved instance state or initialized using provided init lambda
            val restoredValue = registry
                ?.consumeRestored(finalKey)
                ?.let {
                    castSaver.restore(it)
                }
            v0.e_2(castSaver, registry, finalKey, restoredValue ?: init(), inputs)
        }

        @Suppress("UNCHECKED_CAST")
        val value = (if (inputs.contentEquals(holder.e)) holder.d as Original? else null) ?: init()
        SideEffect(v0.c_2(holder, castSaver, registry, finalKey, value, inputs, 0))
        return value
    }

    @JvmStatic
    @Composable
    @NonRestartableComposable
    fun <T> mutableStateSaver(
        vararg inputs: Any?,
        saver: Saver<T, out Any>,
        init: () -> MutableState<T>
    ): MutableState<T> {
        @Suppress("UNCHECKED_CAST")
        val castSaver = saver as Saver<T, Any>
        @Suppress("UNCHECKED_CAST")
        return rememberSaveableWith(
            *inputs,
            saver = Saver<MutableState<T>, Any>(
                save = { state -> with(castSaver) { save(state.value) } },
                restore = { value -> mutableStateOf(castSaver.restore(value) as T) },
            ),
            key = null,
            init = init,
        )
    }
}
