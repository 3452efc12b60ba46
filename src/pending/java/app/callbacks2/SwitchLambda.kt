/*
 * Packs up to five captured values and a kind into one object so that a single class can serve as
 * several different lambdas, with each branch casting the fields to the types it needs. Kinds 0
 * and 2 act as effects: invoke passes the N_2 on to applyEffect, which either registers an
 * activity result launcher or adds a layout to its container, and returns a DisposableResult
 * wrapping what it set up. Kind 1 draws a stroke scaled by a progress fraction, kind 3 hands out
 * successive slices of a list, kind 4 starts a media save in a coroutine, and every other kind
 * adds rows to a list scope.
 */
package app.callbacks2

import A5.x_2
import E0.n_2
import G0.g_2
import T0.L_2
import android.os.Bundle
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import app.camera.CameraViewModel
import app.capture.CapturedMedia
import app.listitems.ItemKeySelector
import app.listitems.ItemRowContent
import f1.r_2
import f1.y_2
import app.contacts.sync.P0_2
import app.contacts.sync.y0_2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.concurrency.M_2
import app.concurrency.N_2
import app.concurrency.k1_2
import app.geometry2.l_2
import nz.co.dravonia.app.ui.camera.NewMediaPatientData
import p1.t_2
import p1.w_2
import w2.q_2

class SwitchLambda(
    val owner: Any?,
    val value: Any?,
    val extra: Any?,
    val state: Any?,
    val callback: Any?,
    val kind: Int,
) : (Any?) -> Any? {

    /**
     * Arguments are stored out of order, with text going into extra and options into state, which
     * matches the casts in the layout branch of applyEffect.
     */
    constructor(
        layout: t_2,
        function: Function0<*>,
        options: w_2,
        text: String,
        mode: l_2,
    ) : this(layout, function, text, options, mode, 2)

    /**
     * Kind 0 registers a launcher and stores it on the holder before returning; every other kind,
     * in practice kind 2, takes the layout path.
     */
    @Suppress("UNCHECKED_CAST")
    fun applyEffect(
        scope: N_2,
    ): M_2 {
        when (kind) {
            0 -> {
                val holder = owner as LauncherHolder
                val registry = value as ActivityResultRegistry
                val key = extra as String
                val contract = state as ActivityResultContract<Any?, Any?>
                val currentCallback = callback as k1_2<*>
                // The dispatcher is given the callback holder, not its current lambda, so results
                // reach whatever lambda the holder has at delivery time.
                holder.launcher = registry.register(key, contract, ActivityResultDispatcher(0, currentCallback))
                return DisposableResult(0, holder)
            }
            else -> {
                val layout = owner as t_2
                val params = layout.t
                layout.q.addView(layout, params)
                layout.j(
                    value as Function0<Unit>, state as w_2, extra as String, callback as l_2
                )
                // Both results wrap the object the effect changed, the holder for kind 0 and the
                // layout for the other path, with a different DisposableResult kind for each.
                return DisposableResult(7, layout)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> return applyEffect(p1 as N_2)
            1 -> {
                val drawScope = p1 as L_2
                drawScope.a()
                val fraction = x_2.V(((owner as T.d_2).d() as Number).toFloat(), 0.0f, 1.0f)
                // Nothing is drawn when the fraction is exactly zero.
                if (fraction != 0.0f) {
                    val mapping = value as r_2
                    val packedRange = (extra as y_2).b
                    // the upper 32 bits hold the start of the range
                    val index = mapping.b((packedRange shr 32).toInt())
                    val layoutResult = (state as P0_2).d()
                    val layout = layoutResult?.a
                    val rect =
                        if (layout != null) {
                            layout.c(index)
                        } else {
                            // When no layout result is available, a rect of all zeros is used
                            // instead, so drawing still goes ahead.
                            D0.d_2(0f, 0f, 0f, 0f)
                        }
                    val thickness = drawScope.S(y0_2.b)
                    val half = thickness / 2
                    val x =
                        x_2.Q(
                            x_2.S(rect.a + half, D0.f_2.d(drawScope.a.f()) - half),
                            half,
                        )
                    val pieceStart = m8.a_2.e(x, rect.b)
                    val pieceEnd = m8.a_2.e(x, rect.d)
                    // Both ends share the same x and span the rect from b to d, so the stroke is
                    // drawn between those two edges of the rect with the computed thickness and
                    // fraction.
                    g_2.f(
                        drawScope,
                        callback as n_2,
                        pieceStart,
                        pieceEnd,
                        thickness,
                        fraction,
                        432,
                    )
                }
                return Unit
            }
            2 -> return applyEffect(p1 as N_2)
            3 -> {
                val entry = p1 as q_2
                (owner as Ref.BooleanRef).element = true
                val rec = value as List<q_2>
                val index = rec.indexOf(entry)
                // Each found entry gets the slice running from where the previous call stopped up
                // to and including itself, and the IntRef then moves past it; with list [a, b, c,
                // d] and IntRef 0, b yields [a, b] and leaves 2, then d yields [c, d] and leaves
                // 4. An entry not in the list gets an empty slice and leaves the IntRef unchanged.
                val path =
                    if (index != -1) {
                        val second = extra as Ref.IntRef
                        val prevIndex = second.element
                        val end = index + 1
                        val sub =
                            rec.subList(
                                prevIndex,
                                end,
                            )
                        second.element = end
                        sub
                    } else {
                        emptyList()
                    }
                (state as w2.v_2).a(
                    entry.b,
                    callback as Bundle,
                    entry,
                    path,
                )
                return Unit
            }
            4 -> {
                val item = p1 as CapturedMedia
                val viewModel = value as CameraViewModel
                val patientData = extra as NewMediaPatientData
                val onSuccess = state as (Any?) -> Unit
                val onError = callback as (Any?) -> Unit
                (owner as CoroutineScope).launch {
                    viewModel.saveMedia(item, patientData, onSuccess, onError)
                }
                return Unit
            }
            else -> {
                val listScope = p1 as Z.B_2
                val itemsOrEmpty = owner as C2.c_2
                // The four row callbacks are wrapped into ItemRowContent, then into composable
                // lambdas, and added to the list scope with a count and a key taken through
                // ItemKeySelector.
                val rowContent =
                    ItemRowContent(
                        value as (Any?) -> Unit,
                        extra as (Any?) -> Unit,
                        state as () -> Unit,
                        callback as () -> Unit,
                    )
                val dynamicLambda = u0.d_2(rowContent, true, 1158486937)
                val itemCount = itemsOrEmpty.b()
                val itemKey = B2.f3_2(2, itemsOrEmpty, ItemKeySelector.INSTANCE)
                val composableLambda = C2.i_2(1, dynamicLambda, itemsOrEmpty)
                val supplier = u0.d_2(composableLambda, true, 715053046)
                (listScope as Z.j_2).e(itemCount, itemKey, Z.y_2.c, supplier)
                return Unit
            }
        }
    }
}
