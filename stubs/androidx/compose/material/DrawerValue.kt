// Stand-in for Compose Material (androidx.compose.material:material, M2), which is not served:
// the two positions of a navigation drawer.
package androidx.compose.material

enum class DrawerValue {
    Closed,
    Open
}
