package app.textlayout;

import kotlin.text.StringsKt;

// Sample texts of one and two lines used for measuring
public abstract class TextMeasureConstants {
   /**
    * Ten "H" characters. The second sample repeats it on a new line, so the two samples differ by
    * exactly one line.
    */
   public static final String singleLineSample = StringsKt.repeat("H", 10);
   public static final String doubleLineSample = singleLineSample + '\n' + singleLineSample;
}
