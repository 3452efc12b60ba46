// Stand-in for ConstraintLayout for Compose (androidx.constraintlayout:constraintlayout-compose,
// not served): own code with only the members the app calls. Children are placed from their
// horizontal and vertical links (to the parent or to children laid out before them) and from
// horizontal/vertical chains; it is not the library's solver.
package androidx.constraintlayout.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** How the elements of a chain share the free space. */
class ChainStyle internal constructor(internal val kind: Int, val bias: Float?) {
    companion object {
        /** Equal gaps before, between and after the elements. */
        val Spread = ChainStyle(0, null)

        /** The first and last elements at the chain's ends, equal gaps between. */
        val SpreadInside = ChainStyle(1, null)

        /** The elements side by side, centred in the chain's space. */
        val Packed = ChainStyle(2, 0.5f)

        fun Packed(bias: Float) = ChainStyle(2, bias)
    }
}

/** A child's width or height rule. */
class Dimension internal constructor(internal val kind: Int, internal val value: Float) {
    companion object {
        /** The content's own size. */
        val wrapContent = Dimension(0, 0f)

        /** The space between the element's two links on that axis. */
        val fillToConstraints = Dimension(1, 0f)

        /** The parent's size. */
        val matchParent = Dimension(2, 0f)

        fun value(dp: Dp) = Dimension(3, dp.value)

        fun percent(percent: Float) = Dimension(4, percent)
    }
}

/** Whether a child is shown, hidden while keeping its space, or left out. */
enum class Visibility { Visible, Invisible, Gone }

/** An anchor line of a child or of the parent: its start/end (vertical) or top/bottom (horizontal) side. */
class VerticalAnchor internal constructor(internal val ref: ConstrainedLayoutReference, internal val isEnd: Boolean)
class HorizontalAnchor internal constructor(internal val ref: ConstrainedLayoutReference, internal val isEnd: Boolean)

/** A child (or the parent) of the layout that others can link to. */
open class ConstrainedLayoutReference(val id: Any) {
    val start: VerticalAnchor = VerticalAnchor(this, false)
    /**
     * absoluteLeft is the same anchor as start, and the solver always counts x from the left edge.
     * So start and end are not mirrored in right-to-left layouts, as they are in the library,
     * where only absoluteLeft and absoluteRight stay fixed.
     */
    val absoluteLeft: VerticalAnchor = start
    val end: VerticalAnchor = VerticalAnchor(this, true)
    val absoluteRight: VerticalAnchor = end
    val top: HorizontalAnchor = HorizontalAnchor(this, false)
    val bottom: HorizontalAnchor = HorizontalAnchor(this, true)
}

/** The refs from createRefs(), taken apart with component1() to component16(). */
class ConstrainedLayoutReferences internal constructor(private val scope: ConstraintLayoutScope) {
    private val refs = ArrayList<ConstrainedLayoutReference>()
    private fun at(index: Int): ConstrainedLayoutReference {
        while (refs.size <= index) refs.add(scope.createRef())
        return refs[index]
    }
    operator fun component1() = at(0)
    operator fun component2() = at(1)
    operator fun component3() = at(2)
    operator fun component4() = at(3)
    operator fun component5() = at(4)
    operator fun component6() = at(5)
    operator fun component7() = at(6)
    operator fun component8() = at(7)
    operator fun component9() = at(8)
    operator fun component10() = at(9)
    operator fun component11() = at(10)
    operator fun component12() = at(11)
    operator fun component13() = at(12)
    operator fun component14() = at(13)
    operator fun component15() = at(14)
    operator fun component16() = at(15)
}

/** One side's link: the anchor it follows and the margin kept from it. */
internal class Link(val target: Any, val margin: Dp)

/** The side of a child being constrained; linkTo sets the anchor it follows. */
class VerticalAnchorable internal constructor(private val set: (Link) -> Unit) {
    /**
     * goneMargin is accepted but dropped, so margin applies even when the target is Gone. The
     * library uses goneMargin instead of margin in that case. The same holds for the horizontal
     * linkTo below.
     */
    fun linkTo(anchor: VerticalAnchor, margin: Dp = 0.dp, goneMargin: Dp = 0.dp) = set(Link(anchor, margin))
}

class HorizontalAnchorable internal constructor(private val set: (Link) -> Unit) {
    fun linkTo(anchor: HorizontalAnchor, margin: Dp = 0.dp, goneMargin: Dp = 0.dp) = set(Link(anchor, margin))
}

/** What a constrainAs block sets for one child. */
class ConstrainScope internal constructor(internal val ref: ConstrainedLayoutReference, val parent: ConstrainedLayoutReference) {
    internal var startLink: Link? = null
    internal var endLink: Link? = null
    internal var topLink: Link? = null
    internal var bottomLink: Link? = null
    internal var horizontalBias = 0.5f
    internal var verticalBias = 0.5f

    val start = VerticalAnchorable { startLink = it }
    val absoluteLeft = start
    val end = VerticalAnchorable { endLink = it }
    val absoluteRight = end
    val top = HorizontalAnchorable { topLink = it }
    val bottom = HorizontalAnchorable { bottomLink = it }

    var width: Dimension = Dimension.wrapContent
    var height: Dimension = Dimension.wrapContent
    var visibility: Visibility = Visibility.Visible

    fun linkTo(
        start: VerticalAnchor,
        end: VerticalAnchor,
        startMargin: Dp = 0.dp,
        endMargin: Dp = 0.dp,
        bias: Float = 0.5f,
    ) {
        this.start.linkTo(start, startMargin)
        this.end.linkTo(end, endMargin)
        horizontalBias = bias
    }

    fun linkTo(
        top: HorizontalAnchor,
        bottom: HorizontalAnchor,
        topMargin: Dp = 0.dp,
        bottomMargin: Dp = 0.dp,
        bias: Float = 0.5f,
    ) {
        this.top.linkTo(top, topMargin)
        this.bottom.linkTo(bottom, bottomMargin)
        verticalBias = bias
    }

    fun centerHorizontallyTo(other: ConstrainedLayoutReference, bias: Float = 0.5f) =
        linkTo(other.start, other.end, bias = bias)

    fun centerVerticallyTo(other: ConstrainedLayoutReference, bias: Float = 0.5f) =
        linkTo(other.top, other.bottom, bias = bias)

    fun centerTo(other: ConstrainedLayoutReference) {
        centerHorizontallyTo(other)
        centerVerticallyTo(other)
    }
}

internal class Chain(val refs: List<ConstrainedLayoutReference>, val style: ChainStyle, val horizontal: Boolean)

/** The receiver of ConstraintLayout's content: makes refs, constrains children and chains them. */
class ConstraintLayoutScope internal constructor() {
    val parent = ConstrainedLayoutReference(PARENT_ID)
    private var nextId = 0
    internal val specs = HashMap<Any, ConstrainScope>()
    internal val chains = ArrayList<Chain>()

    /** Called before each composition of the content, so refs and constraints are made afresh. */
    internal fun reset() {
        nextId = 0
        specs.clear()
        chains.clear()
    }

    fun createRef(): ConstrainedLayoutReference = ConstrainedLayoutReference(RefId(nextId++))

    fun createRefs(): ConstrainedLayoutReferences = ConstrainedLayoutReferences(this)

    fun Modifier.constrainAs(ref: ConstrainedLayoutReference, constrainBlock: ConstrainScope.() -> Unit): Modifier {
        val scope = ConstrainScope(ref, parent)
        scope.constrainBlock()
        specs[ref.id] = scope
        return this.layoutId(ref.id)
    }

    fun createHorizontalChain(vararg elements: ConstrainedLayoutReference, chainStyle: ChainStyle = ChainStyle.Spread) {
        chains.add(Chain(elements.toList(), chainStyle, true))
    }

    fun createVerticalChain(vararg elements: ConstrainedLayoutReference, chainStyle: ChainStyle = ChainStyle.Spread) {
        chains.add(Chain(elements.toList(), chainStyle, false))
    }

    internal data class RefId(val index: Int)

    internal companion object {
        val PARENT_ID = Any()
    }
}

/**
 * Lays out [content]'s children by the constraints given in it. A child without constrainAs sits
 * at the top start corner.
 */
@Composable
fun ConstraintLayout(
    modifier: Modifier = Modifier,
    content: @Composable ConstraintLayoutScope.() -> Unit,
) {
    val scope = remember { ConstraintLayoutScope() }
    Layout(
        modifier = modifier,
        content = {
            scope.reset()
            scope.content()
        },
    ) { measurables, constraints ->
        val solver = Solver(scope, measurables, constraints, this)
        solver.measure()
        val width = solver.layoutWidth()
        val height = solver.layoutHeight()
        layout(width, height) {
            solver.positions(width, height).forEach { (placeable, x, y) -> placeable.place(x, y) }
        }
    }
}

private class Solver(
    val scope: ConstraintLayoutScope,
    val measurables: List<Measurable>,
    val constraints: Constraints,
    val density: Density,
) {
    val placeables = arrayOfNulls<Placeable>(measurables.size)
    val ids = measurables.map { it.layoutId }
    var parentWidth = 0
    var parentHeight = 0
    val xs = HashMap<Any, Int>()
    val ys = HashMap<Any, Int>()

    private fun spec(index: Int): ConstrainScope? = ids[index]?.let { scope.specs[it] }

    private fun size(dimension: Dimension, max: Int, bounded: Boolean, bothLinked: Boolean): Pair<Int, Int> =
        with(density) {
            when (dimension.kind) {
                // For fillToConstraints with both sides linked, this measures at the layout's
                // whole bounded size, not the span between the two anchors less margins as the
                // library does. For example, a child linked from a 100px sibling's end to the
                // parent's end still gets the parent's full width.
                1 -> if (bothLinked && bounded) max to max else 0 to max
                2 -> if (bounded) max to max else 0 to max
                3 -> dimension.value.dp.roundToPx().let { it to it }
                4 -> if (bounded) (max * dimension.value).toInt().let { it to it } else 0 to max
                else -> 0 to max
            }
        }

    fun measure() {
        val maxW = if (constraints.hasBoundedWidth) constraints.maxWidth else Constraints.Infinity
        val maxH = if (constraints.hasBoundedHeight) constraints.maxHeight else Constraints.Infinity
        measurables.forEachIndexed { i, m ->
            val s = spec(i)
            if (s?.visibility == Visibility.Gone) {
                placeables[i] = m.measure(Constraints.fixed(0, 0))
                return@forEachIndexed
            }
            val (minW, maxWi) = if (s == null) 0 to maxW else
                size(s.width, maxW, constraints.hasBoundedWidth, s.startLink != null && s.endLink != null)
            val (minH, maxHi) = if (s == null) 0 to maxH else
                size(s.height, maxH, constraints.hasBoundedHeight, s.topLink != null && s.bottomLink != null)
            placeables[i] = m.measure(Constraints(minW, maxWi, minH, maxHi))
        }
        parentWidth = layoutWidthFor()
        parentHeight = layoutHeightFor()
    }

    /**
     * The wrap size is the widest child's width, or the full bounded width once any horizontal
     * chain exists. The library's solver instead uses the extent reached by links and margins. So
     * a child pushed right by a margin can run past the edge here, where the library would grow
     * the layout.
     */
    private fun layoutWidthFor(): Int =
        if (constraints.hasFixedWidth || (constraints.hasBoundedWidth && placeables.any { it != null && it.width >= constraints.maxWidth })) constraints.maxWidth
        else (placeables.maxOfOrNull { it?.width ?: 0 } ?: 0).coerceIn(constraints.minWidth, constraints.maxWidth).let {
            // A horizontal chain spreads over the available width when it has one.
            if (scope.chains.any { c -> c.horizontal } && constraints.hasBoundedWidth) constraints.maxWidth else it
        }

    /**
     * Height follows the same rule as width: the tallest child, clamped to the constraints.
     * Vertical offsets from links and margins do not enlarge the layout, unlike in the library.
     */
    private fun layoutHeightFor(): Int =
        if (constraints.hasFixedHeight) constraints.maxHeight
        else (placeables.maxOfOrNull { it?.height ?: 0 } ?: 0).coerceIn(constraints.minHeight, constraints.maxHeight)

    fun layoutWidth() = parentWidth
    fun layoutHeight() = parentHeight

    private fun indexOf(id: Any): Int = ids.indexOf(id)

    private fun widthOf(id: Any): Int = if (id == ConstraintLayoutScope.PARENT_ID) parentWidth else placeables.getOrNull(indexOf(id))?.width ?: 0
    private fun heightOf(id: Any): Int = if (id == ConstraintLayoutScope.PARENT_ID) parentHeight else placeables.getOrNull(indexOf(id))?.height ?: 0

    private fun anchorX(anchor: VerticalAnchor, visiting: MutableSet<Any>): Int {
        val id = anchor.ref.id
        if (id == ConstraintLayoutScope.PARENT_ID) return if (anchor.isEnd) parentWidth else 0
        val x = x(id, visiting)
        return if (anchor.isEnd) x + widthOf(id) else x
    }

    private fun anchorY(anchor: HorizontalAnchor, visiting: MutableSet<Any>): Int {
        val id = anchor.ref.id
        if (id == ConstraintLayoutScope.PARENT_ID) return if (anchor.isEnd) parentHeight else 0
        val y = y(id, visiting)
        return if (anchor.isEnd) y + heightOf(id) else y
    }

    private fun chainPosition(id: Any, horizontal: Boolean): Int? {
        val chain = scope.chains.firstOrNull { c -> c.horizontal == horizontal && c.refs.any { it.id == id } } ?: return null
        val sizes = chain.refs.map { if (horizontal) widthOf(it.id) else heightOf(it.id) }
        val total = if (horizontal) parentWidth else parentHeight
        val free = (total - sizes.sum()).coerceAtLeast(0)
        val n = chain.refs.size
        val index = chain.refs.indexOfFirst { it.id == id }
        val before = sizes.take(index).sum()
        return when (chain.style.kind) {
            1 -> if (n > 1) before + free * index / (n - 1) else free / 2
            2 -> ((free * (chain.style.bias ?: 0.5f)).toInt()) + before
            else -> before + free * (index + 1) / (n + 1)
        }
    }

    private fun place(startPos: Int?, endPos: Int?, size: Int, bias: Float): Int = when {
        startPos != null && endPos != null -> startPos + ((endPos - startPos - size) * bias).toInt()
        startPos != null -> startPos
        endPos != null -> endPos - size
        else -> 0
    }

    fun x(id: Any, visiting: MutableSet<Any> = HashSet()): Int {
        xs[id]?.let { return it }
        if (!visiting.add(id)) return 0
        val chained = chainPosition(id, true)
        val result = chained ?: run {
            val s = scope.specs[id] ?: return@run 0
            with(density) {
                val start = s.startLink?.let { anchorX(it.target as VerticalAnchor, visiting) + it.margin.roundToPx() }
                val end = s.endLink?.let { anchorX(it.target as VerticalAnchor, visiting) - it.margin.roundToPx() }
                place(start, end, widthOf(id), s.horizontalBias)
            }
        }
        xs[id] = result
        return result
    }

    fun y(id: Any, visiting: MutableSet<Any> = HashSet()): Int {
        ys[id]?.let { return it }
        if (!visiting.add(id)) return 0
        val chained = chainPosition(id, false)
        val result = chained ?: run {
            val s = scope.specs[id] ?: return@run 0
            with(density) {
                val top = s.topLink?.let { anchorY(it.target as HorizontalAnchor, visiting) + it.margin.roundToPx() }
                val bottom = s.bottomLink?.let { anchorY(it.target as HorizontalAnchor, visiting) - it.margin.roundToPx() }
                place(top, bottom, heightOf(id), s.verticalBias)
            }
        }
        ys[id] = result
        return result
    }

    fun positions(width: Int, height: Int): List<Triple<Placeable, Int, Int>> {
        parentWidth = width
        parentHeight = height
        val result = ArrayList<Triple<Placeable, Int, Int>>()
        placeables.forEachIndexed { i, p ->
            if (p == null) return@forEachIndexed
            val id = ids[i]
            val visibility = spec(i)?.visibility
            if (visibility == Visibility.Gone || visibility == Visibility.Invisible) return@forEachIndexed
            if (id == null || scope.specs[id] == null) {
                result.add(Triple(p, 0, 0))
            } else {
                result.add(Triple(p, x(id), y(id)))
            }
        }
        return result
    }
}
