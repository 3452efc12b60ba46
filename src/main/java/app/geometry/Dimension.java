/*
 * Holds an integer width and height that are ordered by area and compared side by side for
 * equality.
 */
package app.geometry;

public final class Dimension implements Comparable {
    public final int width;
    public final int height;

    public Dimension(int width2, int height2) {
        this.width = width2;
        this.height = height2;
    }

    public Dimension swap() {
        return new Dimension(this.height, this.width);
    }

    @Override // java.lang.Comparable
    public int compareTo(Object o) {
        Dimension other = (Dimension) o;
        // Orders by area only, so 2x3 and 3x2 compare as 0 though they are not equal.
        return (this.width * this.height) - (other.width * other.height);
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        return (obj instanceof Dimension) && this.width == ((Dimension) obj).width && this.height == ((Dimension) obj).height;
    }

    @Override // java.lang.Object
    public int hashCode() {
        int i = this.width;
        // Rotates width by 16 bits before XORing in height, so 1x2 hashes to 65538 and its swap
        // 2x1 to 131073.
        return this.height ^ ((i << 16) | (i >>> 16));
    }

    @Override // java.lang.Object
    public String toString() {
        return this.width + "x" + this.height;
    }
}
