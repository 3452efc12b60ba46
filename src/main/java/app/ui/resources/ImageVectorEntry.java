/*
 * Pairs an ImageVector with an int of configuration flags and gives the pair value semantics. Two
 * entries are equal when their vectors are equal and their flags match, and the hash mixes both.
 */
package app.ui.resources;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class ImageVectorEntry {
   public final ImageVector imageVector;
   public final int configFlags;

   public ImageVectorEntry(ImageVector imageVector, int configFlags) {
      this.imageVector = imageVector;
      this.configFlags = configFlags;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof ImageVectorEntry)) {
         return false;
      } else {
         ImageVectorEntry entry = (ImageVectorEntry)other;
         ImageVector otherVector = entry.imageVector;
         if(!Intrinsics.areEqual(this.imageVector, otherVector)) {
            return false;
         } else {
            return this.configFlags == entry.configFlags;
         }
      }
   }

   @Override
   public final int hashCode() {
      // The flags are added after the vector hash is multiplied by 31. For example, a vector hash
      // of 10 with flags 3 gives 313.
      return this.imageVector.hashCode() * 31 + this.configFlags;
   }

   @Override
   public final String toString() {
      // Produces text such as ImageVectorEntry(imageVector=..., configFlags=3).
      StringBuilder builder = new StringBuilder("ImageVectorEntry(imageVector=");
      StringBuilder prefix = builder.append(this.imageVector).append(", configFlags=");
      return prefix.append(this.configFlags).append(')').toString();
   }
}
