package app.util3;

import X7.H_2;

import cg.c_2;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.text.ParseException;
import java.text.ParsePosition;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

import e8.JsonReader;
import e8.JsonToken;
import e8.JsonWriter;

import media.decoder.b_2;

/**
 * Parses dates through b_2.c and writes them as yyyy-MM-ddTHH:mm:ss.SSS plus a zone suffix.
 */
public final class DateTypeAdapter extends H_2 {

    public final TimeZone utcTimeZone;

    public DateTypeAdapter() {
        // UTC's offset is 0, so writes end in 'Z'.
        this.utcTimeZone = TimeZone.getTimeZone("UTC");
    }

    @Override
    public Object b(JsonReader jsonReader) {
        Date date = null;
        try {
            JsonToken peek = jsonReader.peek();
            // The null token must be consumed so the reader advances; the result stays null.
            if (peek == JsonToken.NULL) {
                jsonReader.N();
            } else {
                date = b_2.c(jsonReader.W(), new ParsePosition(0));
            }
        } catch (ParseException parseException) {
            FirebaseCrashlytics.getInstance().recordException(parseException);
            c_2.a.e(parseException);
        }
        return date;
    }

    @Override
    public void c(JsonWriter out, Object obj) {
        Date date = (Date) obj;
        // Null is written as JSON null.
        if (date == null) {
            out.m();
            return;
        }
        TimeZone timeZone = this.utcTimeZone;
        GregorianCalendar gregorianCalendar = new GregorianCalendar(timeZone, Locale.US);
        gregorianCalendar.setTime(date);
        // 23 characters hold the date-time with milliseconds, plus 1 for 'Z' or 6 for ±hh:mm.
        int length = timeZone.getRawOffset() == 0 ? 1 : 6;
        StringBuilder sb = new StringBuilder(23 + length);
        int i = gregorianCalendar.get(1);
        b_2.g(sb, i, 4);
        sb.append('-');
        // Calendar months start at 0, hence +1.
        b_2.g(sb, gregorianCalendar.get(2) + 1, 2);
        sb.append('-');
        b_2.g(sb, gregorianCalendar.get(5), 2);
        sb.append('T');
        b_2.g(sb, gregorianCalendar.get(11), 2);
        sb.append(':');
        b_2.g(sb, gregorianCalendar.get(12), 2);
        sb.append(':');
        b_2.g(sb, gregorianCalendar.get(13), 2);
        sb.append('.');
        b_2.g(sb, gregorianCalendar.get(14), 3);
        int offset = timeZone.getOffset(gregorianCalendar.getTimeInMillis());
        if (offset != 0) {
            // Milliseconds become minutes; for example, -19800000 ms gives -330, written as
            // -05:30.
            int i2 = offset / 60000;
            int abs = Math.abs(i2 / 60);
            int abs2 = Math.abs(i2 % 60);
            sb.append(offset >= 0 ? '+' : '-');
            b_2.g(sb, abs, 2);
            sb.append(':');
            b_2.g(sb, abs2, 2);
        } else {
            sb.append('Z');
        }
        String sb2 = sb.toString();
        out.G(sb2);
    }
}
