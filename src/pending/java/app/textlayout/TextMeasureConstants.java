package app.textlayout;

import app.strings.StringUtils;

// Sample texts of one and two lines used for measuring
public abstract class TextMeasureConstants {
   /**
    * Ten "H" characters. The second sample repeats it on a new line, so the two samples differ by
    * exactly one line.
    */
   public static final String singleLineSample = StringUtils.repeat(10, "H");
   public static final String doubleLineSample = singleLineSample + '\n' + singleLineSample;
}
