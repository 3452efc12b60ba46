/*
 * Runs a snapping fling in two phases. The first phase turns the decay distance into a target
 * index limited around the anchor and decays from an offset near it. The second phase searches
 * nearby items for the closest snap offsets on each side of zero, picks one from the leftover
 * velocity and scroll fraction, and hands it to branchUnity.
 */
package app.ui.animation

import alignment.itemOffsetOf
import app.ui.lambda.MutatePriority
import app.ui.lambda.ScrollAxis
import geometry.packedX
import geometry.packedY
import layout.SnapThreshold
import motion.DecayTarget
import motion.FloatConverter
import motion.Vector1
import motion.copyWith
import numbers.clamp
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.sign

private suspend fun ConnectionRequestsStatusRepository.flingAnimationJob(
    initialVelocity: Float,
    mutatePriority: MutatePriority,
    onUpdate: (Float) -> Unit,
): Any? {
    // snapAlign is one item's span (size plus offset) and converts between indices and pixels
    // below.
    val counter = engine.counter
    val snapAlign = counter.size() + counter.offset()

    // Target index from the decay distance, limited to the allowed distance around the start index.
    FloatConverter
    // For example, with snapAlign 100, a decay distance of 350, anchor 2 and a positive velocity,
    // the target is 3 + 2 = 5, capped at counter.count().
    val decayOffset = DecayTarget(engine.decay.spec).calculate(Vector1(0f), Vector1(initialVelocity)).value
    val startIndex = if (initialVelocity < 0f) counter.anchorIndex + 1 else counter.anchorIndex
    val targetIndex = clamp((decayOffset / snapAlign).toInt() + startIndex, 0, counter.count())
    counter.size()
    counter.offset()
    val limit = engine.distance.count
    // The approach is the clamped index gap in pixels minus one item, never below zero: with limit
    // 1 the gap is 1 and the result is 0; with limit 3 it is 3 and the result is 200.
    var approachDistance = abs(
        (clamp(clamp(targetIndex, startIndex - limit, limit + startIndex), 0, counter.count()) - startIndex) * snapAlign
    ) - snapAlign
    if (approachDistance < 0) {
        approachDistance = 0
    }
    val approach = abs(if (approachDistance == 0) approachDistance.toFloat() else approachDistance * sign(initialVelocity))
    val initialOffset = sign(initialVelocity) * approach

    val offsetRef = Ref.FloatRef()
    offsetRef.element = initialOffset
    onUpdate(initialOffset)
    // Each delta is subtracted from offsetRef, so onUpdate sees the offset still remaining, and
    // the returned state gives the leftover velocity.
    val state = flingDecay(mutatePriority, offsetRef.element, initialVelocity, ScaledDeltaCallback(offsetRef, onUpdate))

    val finalVelocity = state.velocity
    val settledCounter = engine.counter
    val itemSpan = settledCounter.size() + settledCounter.offset()
    val position = settledCounter.position
    val currentIndex = position.index.read()
    val currentOffset = itemOffsetOf(settledCounter, itemSpan)
    val halfVisible = settledCounter.layoutInfo().items.size / 2

    // Nearest snap offsets at or before zero and at or after zero.
    var index = currentIndex
    var offset = currentOffset
    var closestAfter = Float.POSITIVE_INFINITY
    var closestBefore = Float.NEGATIVE_INFINITY
    // Offsets fall by one span per step. With offset 30 and span 100, the candidates 30, -70 and
    // -170 give closestAfter 30 and closestBefore -70.
    while (index >= maxOf(currentIndex - halfVisible, 0)) {
        com.bumptech.glide.d_2.n(settledCounter.layoutInfo())
        settledCounter.layoutInfo().leadingInset
        settledCounter.layoutInfo().trailingInset
        settledCounter.layoutInfo().itemSize
        SnapThreshold
        val candidate = offset.toFloat() - 0
        if (candidate <= 0f && candidate > closestBefore) {
            closestBefore = candidate
        }
        if (candidate >= 0f && candidate < closestAfter) {
            closestAfter = candidate
        }
        offset -= itemSpan
        index--
    }
    var nextIndex = currentIndex + 1
    var nextOffset = currentOffset + itemSpan
    while (nextIndex <= minOf(currentIndex + halfVisible, settledCounter.count() - 1)) {
        com.bumptech.glide.d_2.n(settledCounter.layoutInfo())
        settledCounter.layoutInfo().leadingInset
        settledCounter.layoutInfo().trailingInset
        settledCounter.layoutInfo().itemSize
        SnapThreshold
        val candidate = nextOffset.toFloat() - 0
        if (candidate >= 0f && candidate < closestAfter) {
            closestAfter = candidate
        }
        if (candidate <= 0f && candidate > closestBefore) {
            closestBefore = candidate
        }
        nextOffset += itemSpan
        nextIndex++
    }
    // A side with no candidate takes the other side's value.
    if (closestBefore == Float.NEGATIVE_INFINITY) {
        closestBefore = closestAfter
    }
    if (closestAfter == Float.POSITIVE_INFINITY) {
        closestAfter = closestBefore
    }

    val backwards = (
        if (settledCounter.layoutInfo().axis == ScrollAxis.Horizontal) packedX(settledCounter.scrollOffset())
        else packedY(settledCounter.scrollOffset())
    ) < 0f
    val scrolled = (
        if (settledCounter.layoutInfo().axis == ScrollAxis.Horizontal) packedX(settledCounter.scrollOffset())
        else packedY(settledCounter.scrollOffset())
    ) / settledCounter.layoutInfo().itemSize
    // fraction is the part of a partly scrolled item: 250 over an item size of 100 gives 0.5, and
    // -250 gives -0.5.
    val fraction = scrolled - scrolled.toInt()
    val density = settledCounter.density
    // 0: too slow to count as a fling, 1: forward, 2: backward.
    val direction = if (abs(finalVelocity) < density.toPx(MinFlingVelocity)) {
        0
    } else if (finalVelocity > 0f) {
        1
    } else {
        2
    }
    if (direction == 0) {
        // A slow end goes past engine.threshold toward backwards, and past the snap-threshold
        // share of an item against it; otherwise it takes the nearer side, with ties going after.
        val useAfter = if (abs(fraction) > engine.threshold) {
            backwards
        } else if (abs(position.fraction.read()) >=
            abs(minOf(settledCounter.density.toPx(SnapThreshold), settledCounter.size() / 2.0f) / settledCounter.size())
        ) {
            !backwards
        } else {
            !(abs(closestBefore) < abs(closestAfter))
        }
        if (useAfter) {
            closestBefore = closestAfter
        }
    } else if (direction != 1) {
        if (direction != 2) {
            closestBefore = 0f
        }
    } else {
        closestBefore = closestAfter
    }
    // Both bounds stay infinite only if neither walk found a candidate, and then the target is
    // zero.
    if (closestBefore == Float.POSITIVE_INFINITY || closestBefore == Float.NEGATIVE_INFINITY) {
        closestBefore = 0f
    }

    offsetRef.element = closestBefore
    // The second phase keeps the decay's velocity, resets its value to zero, and starts offsetRef
    // at the chosen target.
    return branchUnity(
        mutatePriority,
        closestBefore,
        closestBefore,
        state.copyWith(value = 0f),
        scroll,
        ScaledDeltaCallback(offsetRef, onUpdate),
    )
}
