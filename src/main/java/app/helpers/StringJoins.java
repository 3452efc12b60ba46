package app.helpers;

/**
 * The string-building branches of the R8-merged InteropUtils (pending) that the data
 * classes' toString and the log lines call.
 */
public abstract class StringJoins {
   /** Joins the five parts in order, e.g. ("(primary=", 1, ",secondary=", 2, ")") gives "(primary=1,secondary=2)". */
   public static String concat(String first, Object second, String third, Object fourth, String fifth) {
      return first + second + third + fourth + fifth;
   }

   public static String concat3(String str, String second, String third) {
      return str + second + third;
   }

   /**
    * Appends to the caller's builder, so its contents change as well as being returned.
    */
   public static String appendIntAndString(StringBuilder builder, int number, String text) {
      builder.append(number);
      builder.append(text);
      return builder.toString();
   }

   public static StringBuilder newBuilderWithLong(String prefix, long number, String suffix) {
      StringBuilder builder = new StringBuilder(prefix);
      builder.append(number);
      builder.append(suffix);
      return builder;
   }
}
