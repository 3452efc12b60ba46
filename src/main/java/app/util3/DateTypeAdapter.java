/*
 * Reads and writes java.util.Date as ISO 8601 text for Gson. Reading hands the string to Gson's
 * ISO8601Utils and turns a JSON null or an unparseable string into a null Date; writing builds the
 * text field by field from a calendar in the adapter's UTC zone, then appends Z or a ±hh:mm
 * offset.
 */
package app.util3;

import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.util.ISO8601Utils;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import timber.log.Timber;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.text.ParseException;
import java.text.ParsePosition;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

import java.io.IOException;

/**
 * Parses dates through ISO8601Utils.parse and writes them as yyyy-MM-ddTHH:mm:ss.SSS plus a zone suffix.
 */
public final class DateTypeAdapter extends TypeAdapter<Date> {

    /**
     * Zone used for every write; its zero offset is why written dates end in Z.
     */
    public final TimeZone utcTimeZone;

    public DateTypeAdapter() {
        this.utcTimeZone = TimeZone.getTimeZone("UTC");
    }

    @Override
    public Date read(JsonReader jsonReader) throws IOException {
        Date date = null;
        try {
            JsonToken peek = jsonReader.peek();
            if (peek == JsonToken.NULL) {
                jsonReader.nextNull();
            } else {
                // The string is consumed before parsing, so on failure the reader has still moved
                // past the value.
                date = ISO8601Utils.parse(jsonReader.nextString(), new ParsePosition(0));
            }
        } catch (ParseException parseException) {
            // A bad date is reported to Crashlytics and the log, and null is returned instead of
            // failing the whole parse.
            FirebaseCrashlytics.getInstance().recordException(parseException);
            Timber.e(parseException);
        }
        return date;
    }

    @Override
    public void write(JsonWriter out, Date date) throws IOException {
        if (date == null) {
            out.nullValue();
            return;
        }
        TimeZone timeZone = this.utcTimeZone;
        GregorianCalendar gregorianCalendar = new GregorianCalendar(timeZone, Locale.US);
        gregorianCalendar.setTime(date);
        // Capacity estimate: 23 characters up to the milliseconds, plus 1 for Z or 6 for an offset
        // such as +05:30.
        int length = timeZone.getRawOffset() == 0 ? 1 : 6;
        StringBuilder sb = new StringBuilder(23 + length);
        int i = gregorianCalendar.get(1);
        padInt(sb, i, 4);
        sb.append('-');
        // GregorianCalendar counts months from zero, so one is added to write January as 01.
        padInt(sb, gregorianCalendar.get(2) + 1, 2);
        sb.append('-');
        padInt(sb, gregorianCalendar.get(5), 2);
        sb.append('T');
        padInt(sb, gregorianCalendar.get(11), 2);
        sb.append(':');
        padInt(sb, gregorianCalendar.get(12), 2);
        sb.append(':');
        padInt(sb, gregorianCalendar.get(13), 2);
        sb.append('.');
        padInt(sb, gregorianCalendar.get(14), 3);
        int offset = timeZone.getOffset(gregorianCalendar.getTimeInMillis());
        if (offset != 0) {
            // Example: an offset of -19800000 ms gives -330 minutes, so hours abs(-5)=5 and
            // minutes abs(-30)=30, and the suffix is -05:30.
            int i2 = offset / 60000;
            int abs = Math.abs(i2 / 60);
            int abs2 = Math.abs(i2 % 60);
            sb.append(offset >= 0 ? '+' : '-');
            padInt(sb, abs, 2);
            sb.append(':');
            padInt(sb, abs2, 2);
        } else {
            sb.append('Z');
        }
        String sb2 = sb.toString();
        out.value(sb2);
    }

    /**
     * Appends value to buffer, with leading zeros up to length digits.
     */
    private static void padInt(StringBuilder buffer, int value, int length) {
        String strValue = Integer.toString(value);
        // No digits are cut: a value already longer than length, such as year 12345 with length 4,
        // is appended whole, and a minus sign counts as one of the digits.
        for (int i = length - strValue.length(); i > 0; i--) {
            buffer.append('0');
        }
        buffer.append(strValue);
    }
}
