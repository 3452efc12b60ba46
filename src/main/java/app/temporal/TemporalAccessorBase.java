package app.temporal;


import org.threeten.bp.temporal.ChronoField;
import org.threeten.bp.temporal.TemporalAccessor;
import org.threeten.bp.temporal.TemporalField;
import org.threeten.bp.temporal.TemporalQueries;
import org.threeten.bp.temporal.TemporalQuery;
import org.threeten.bp.temporal.ValueRange;

import org.threeten.bp.temporal.UnsupportedTemporalTypeException;

public abstract class TemporalAccessorBase implements TemporalAccessor {
    @Override
    public Object query(TemporalQuery query) {
        // These three queries return null here. Every other query is delegated to the query
        // itself.
        if (query == TemporalQueries.zoneId() || query == TemporalQueries.chronology() || query == TemporalQueries.precision())
            return null;
        return query.queryFrom(this);
    }

    @Override
    public ValueRange range(TemporalField field) {
        // For a ChronoField, the range is given only when isSupported accepts the field; otherwise
        // UnsupportedTemporalTypeException is thrown.
        if (field instanceof ChronoField) {
            if (isSupported(field))
                return field.range();
            throw new UnsupportedTemporalTypeException("Unsupported field: " + field);
        }
        return field.rangeRefinedBy(this);
    }

    @Override
    public int get(TemporalField field) {
        // The value from getLong is checked through the range from range, so an unsupported field throws
        // here as well.
        return range(field).checkValidIntValue(getLong(field), field);
    }
}
