package E0

class G_2 : L_2 {
    /**
     * Layout direction and density are unused; the outline depends only on size.
     */
    override fun a(size: Long, layoutDirection: m1.l_2, density: m1.b_2): H_2 {
        return D_2(kotlin.jvm.internal.j_2.d(D0.c_2.b, size))
    }

    override fun toString(): String {
        return "RectangleShape"
    }
}
