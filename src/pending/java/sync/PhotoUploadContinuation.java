/*
 * Holds state for re-entering PhotoUploadCollector.b: a saved Pb.j_2, a saved value, a saved
 * UserActioningModel, the last result and a label. j records the result, ORs Integer.MIN_VALUE
 * into label and returns whatever owner.b returns for null and itself.
 */
package sync;

import app.model2.UserActioningModel;

public final class PhotoUploadContinuation extends ub.c_2 {
   public Object result;
   public int label;
   public Pb.j_2 savedCollector;
   public Object savedValue;
   public UserActioningModel savedModel;
   public final PhotoUploadCollector owner;

   public PhotoUploadContinuation(PhotoUploadCollector owner, sb.e_2 continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object j(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.b(null, this);
   }
}
