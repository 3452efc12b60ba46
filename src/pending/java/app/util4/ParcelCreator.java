/*
 * Decodes roughly thirty record types from an Android Parcel and allocates typed arrays for them,
 * choosing the type from the kind value fixed at construction. newArray and createFromParcel both
 * map kinds 0 to 28 to specific classes and send every other kind to MixedRecord, so the two
 * switches must stay in step. Each decode asks BundleParcelUtil.readHeader for an end position and
 * loops while the parcel position is below it. Each pass reads an int tag, uses its low 16 bits to
 * pick a field, hands the whole tag to a BundleParcelUtil reader, and skips unknown tags. It then
 * calls finishHeader with the same end and builds the record, so fields not present keep their
 * initial zero, null, false or listed default values.
 */
package app.util4;

import android.graphics.Point;
import android.graphics.PointF;
import android.os.Parcel;
import android.os.Parcelable;

import face.parcel.FloatRecord;
import face.parcel.FlagFloatRecord;
import face.parcel.LongIntRecord;
import face.parcel.MixedRecord;
import face.parcel.PointFArrayRecord;
import face.parcel.PointListRecord;
import face.parcel.PointRecord;

import java.util.ArrayList;

/**
 * Implements the raw Parcelable.Creator, so results come back as Object and Object[] and callers
 * must cast them. One class serves every record type here, and its instances differ only in kind.
 */
public final class ParcelCreator implements Parcelable.Creator {

    // Selects which record type this creator reads and allocates.
    public final int kind;

    /**
     * Accepts any int without checking it; an unexpected kind quietly produces MixedRecord objects
     * and arrays instead of failing.
     */
    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    /**
     * The runtime component type of the returned array matters: casts such as (IntStringRecord[])
     * in createFromParcel succeed only on an array of that type or a subtype, and a plain Object[]
     * would throw ClassCastException.
     */
    @Override
    public final Object[] newArray(int size) {
        // size goes straight into the array allocation, so elements start null and a negative size
        // throws NegativeArraySizeException; kinds missing from this list fall to the MixedRecord
        // default.
        switch (kind) {
        case 0: return new VersionedStringArray[size];
        case 1: return new FullRecord[size];
        case 2: return new IntRecord[size];
        case 3: return new RangeRecord[size];
        case 4: return new PairRecord[size];
        case 5: return new ListRecord[size];
        case 6: return new TextRecord[size];
        case 7: return new LabeledRecord[size];
        case 8: return new DoubleRecord[size];
        case 9: return new SevenStringRecord[size];
        case 10: return new IntStringRecord[size];
        case 11: return new NamedPair[size];
        case 12: return new TaggedPair[size];
        case 13: return new StringPairWithInt[size];
        case 14: return new LongRecord[size];
        case 15: return new MultiRecord[size];
        case 16: return new FlagRecord[size];
        case 17: return new FourStringRecord[size];
        case 18: return new GroupRecord[size];
        case 19: return new SixteenFieldRecord[size];
        case 20: return new QuadRecord[size];
        case 21: return new DoubleAmounts[size];
        case 22: return new SevenStrings[size];
        case 23: return new IntStringHolder[size];
        // Kinds 24 to 28 and the default allocate the face.parcel types imported above; their
        // decoders are the last cases of createFromParcel and must keep the same numbering.
        case 24: return new PointFArrayRecord[size];
        case 25: return new FloatRecord[size];
        case 26: return new FlagFloatRecord[size];
        case 27: return new LongIntRecord[size];
        case 28: return new PointListRecord[size];
        default: return new MixedRecord[size];
        }
    }

    /**
     * Every case reads one framed record: header, tagged-field loop, finishHeader, then
     * construction. A tag that appears twice overwrites the earlier value, because each match
     * simply reassigns its local, so the last occurrence wins.
     */
    @Override
    public final Object createFromParcel(Parcel source) {
        // Case numbers here must match those in newArray. If a kind decoded one type but allocated
        // arrays of another, typed-array casts in other cases would fail at runtime.
        switch (kind) {
        // Kind 0 reads an int at field 1 and a string array at field 2; the constructor takes the
        // array first and the int second, so the argument order differs from the field order.
        case 0: {
            // The returned end is used only as a position bound for the loop and for finishHeader,
            // so it must be read before any field.
            int end = BundleParcelUtil.readHeader(source);
            int version = 0;
            String[] values = null;
            // The loop stops once the position reaches or passes end. A body with no fields at all
            // skips the loop and returns version 0 and a null array.
            while (source.dataPosition() < end) {
                // The full tag is kept in raw because every reader and skipField receives it, not
                // just the selector bits.
                int raw = source.readInt();
                // Casting to char keeps only the low 16 bits, unsigned: raw 0x00050002 selects
                // case 2, and raw -1 becomes 65535 and goes to skipField.
                switch ((char) raw) {
                case 1: version = BundleParcelUtil.readIntField(source, raw); break;
                case 2: values = BundleParcelUtil.readStringArrayField(source, raw); break;
                // A tag this case does not list is handed to skipField rather than read as some
                // other field, so unknown ids do not shift the reading of later fields.
                default: BundleParcelUtil.skipField(source, raw); break;
                }
            }
            // Called after the loop with the same end, so the header read at the top and this call
            // always come as a pair.
            BundleParcelUtil.finishHeader(source, end);
            return new VersionedStringArray(values, version);
        }
        // Kind 1 has fifteen field ids, 1 to 15, mixing ints, strings, a byte array, a Point array
        // and nine nested records, each read through its own type's CREATOR.
        case 1: {
            int end = BundleParcelUtil.readHeader(source);
            int id = 0;
            int count = 0;
            String label = null;
            String something = null;
            byte[] extra = null;
            Point[] points = null;
            LabeledRecord special = null;
            IntStringRecord ref1 = null;
            NamedPair ref2 = null;
            StringPairWithInt ref3 = null;
            TaggedPair ref4 = null;
            DoubleRecord dbl = null;
            PairRecord pair = null;
            ListRecord list = null;
            TextRecord text = null;
            while (source.dataPosition() < end) {
                int raw = source.readInt();
                switch ((char) raw) {
                case 1: id = BundleParcelUtil.readIntField(source, raw); break;
                case 2: label = BundleParcelUtil.readStringField(source, raw); break;
                case 3: something = BundleParcelUtil.readStringField(source, raw); break;
                case 4: extra = BundleParcelUtil.readByteArrayField(source, raw); break;
                // Point.CREATOR is the framework's creator; the cast needs the helper's result to
                // be a Point[] at runtime.
                case 5: points = (Point[]) BundleParcelUtil.readTypedArrayField(source, raw, Point.CREATOR); break;
                // count is field 6 but comes after the Point array in the constructor call below;
                // field ids and argument positions are not in the same order here.
                case 6: count = BundleParcelUtil.readIntField(source, raw); break;
                // The nested record is decoded by LabeledRecord.CREATOR, so its own field layout
                // (kind 7's layout, if that creator is kind 7) applies inside this field.
                case 7: special = (LabeledRecord) BundleParcelUtil.readParcelableField(source, raw, LabeledRecord.CREATOR); break;
                case 8: ref1 = (IntStringRecord) BundleParcelUtil.readParcelableField(source, raw, IntStringRecord.CREATOR); break;
                case 9: ref2 = (NamedPair) BundleParcelUtil.readParcelableField(source, raw, NamedPair.CREATOR); break;
                case 10: ref3 = (StringPairWithInt) BundleParcelUtil.readParcelableField(source, raw, StringPairWithInt.CREATOR); break;
                case 11: ref4 = (TaggedPair) BundleParcelUtil.readParcelableField(source, raw, TaggedPair.CREATOR); break;
                case 12: dbl = (DoubleRecord) BundleParcelUtil.readParcelableField(source, raw, DoubleRecord.CREATOR); break;
                case 13: pair = (PairRecord) BundleParcelUtil.readParcelableField(source, raw, PairRecord.CREATOR); break;
                case 14: list = (ListRecord) BundleParcelUtil.readParcelableField(source, raw, ListRecord.CREATOR); break;
                case 15: text = (TextRecord) BundleParcelUtil.readParcelableField(source, raw, TextRecord.CREATOR); break;
                default: BundleParcelUtil.skipField(source, raw); break;
                }
            }
            BundleParcelUtil.finishHeader(source, end);
            // Argument order is id, label, something, extra, points, count, then the nine nested
            // records in field order 7 to 15; reordering fields here would silently swap values of
            // matching types.
            return new FullRecord(id, label, something, extra, points, count, special, ref1, ref2, ref3, ref4, dbl, pair, list, text);
        }
        // Kind 2 carries one int at field 1; an empty body yields IntRecord(0).
        case 2: {
            int end = BundleParcelUtil.readHeader(source);
            int value = 0;
            while (source.dataPosition() < end) {
                int raw = source.readInt();
                switch ((char) raw) {
                case 1: value = BundleParcelUtil.readIntField(source, raw); break;
                default: BundleParcelUtil.skipField(source, raw); break;
                }
            }
            BundleParcelUtil.finishHeader(source, end);
            return new IntRecord(value);
        }
        // Kind 3 has six ints at fields 1 to 6, a boolean at 7 and a string at 8, all passed to
        // the constructor in field order; absent ints stay 0 and the flag stays false.
        case 3: {
            int end = BundleParcelUtil.readHeader(source);
            int value = 0;
            int minValue = 0;
            int maxValue = 0;
            int minValue2 = 0;
            int maxValue2 = 0;
            int defaultValue = 0;
            boolean flag = false;
            String label = null;
            while (source.dataPosition() < end) {
                int raw = source.readInt();
                switch ((char) raw) {
                case 1: value = BundleParcelUtil.readIntField(source, raw); break;
                case 2: minValue = BundleParcelUtil.readIntField(source, raw); break;
                case 3: maxValue = BundleParcelUtil.readIntField(source, raw); break;
                case 4: minValue2 = BundleParcelUtil.readIntField(source, raw); break;
                case 5: maxValue2 = BundleParcelUtil.readIntField(source, raw); break;
                case 6: defaultValue = BundleParcelUtil.readIntField(source, raw); break;
                case 7: flag = BundleParcelUtil.readBooleanField(source, raw); break;
                case 8: label = BundleParcelUtil.readStringField(source, raw); break;
                default: BundleParcelUtil.skipField(source, raw); break;
                }
            }
            BundleParcelUtil.finishHeader(source, end);
            return new RangeRecord(value, minValue, maxValue, minValue2, maxValue2, defaultValue, flag, label);
        }
        // Kind 4 reads five strings at fields 1 to 5 and two RangeRecord values at 6 and 7, both
        // through RangeRecord.CREATOR, so each nested value has kind 3's layout if that creator is
        // kind 3.
        case 4: {
            int end = BundleParcelUtil.readHeader(source);
            String first = null;
            String second = null;
            String third = null;
            String fourth = null;
            String fifth = null;
            RangeRecord left = null;
            RangeRecord right = null;
            while (source.dataPosition() < end) {
                int raw = source.readInt();
                switch ((char) raw) {
                case 1: first = BundleParcelUtil.readStringField(source, raw); break;
                case 2: second = BundleParcelUtil.readStringField(source, raw); break;
                case 3: third = BundleParcelUtil.readStringField(source, raw); break;
                case 4: fourth = BundleParcelUtil.readStringField(source, raw); break;
                case 5: fifth = BundleParcelUtil.readStringField(source, raw); break;
                // Fields 6 and 7 use the same creator; only the field id decides whether a nested
                // RangeRecord becomes left or right.
                case 6: left = (RangeRecord) BundleParcelUtil.readParcelableField(source, raw, RangeRecord.CREATOR); break;
                case 7: right = (RangeRecord) BundleParcelUtil.readParcelableField(source, raw, RangeRecord.CREATOR); break;
                default: BundleParcelUtil.skipField(source, raw); break;
                }
            }
            BundleParcelUtil.finishHeader(source, end);
            return new PairRecord(first, second, third, fourth, fifth, left, right);
        }
        // Kind 5 mixes a nested SevenStringRecord, two strings, three typed arrays of other record
        // types and a plain string array at fields 1 to 7.
        case 5: {
            int end = BundleParcelUtil.readHeader(source);
            SevenStringRecord first = null;
            String firstText = null;
            String secondText = null;
            IntStringRecord[] refs = null;
            LabeledRecord[] labeled = null;
            String[] values = null;
            VersionedStringArray[] groups = null;
            while (source.dataPosition() < end) {
                int raw = source.readInt();
                switch ((char) raw) {
                case 1: first = (SevenStringRecord) BundleParcelUtil.readParcelableField(source, raw, SevenStringRecord.CREATOR); break;
                case 2: firstText = BundleParcelUtil.readStringField(source, raw); break;
                case 3: secondText = BundleParcelUtil.readStringField(source, raw); break;
                // The cast to IntStringRecord[] works only if the array the helper returns was
                // created with that component type, which is what kind 10 in newArray produces.
                case 4: refs = (IntStringRecord[]) BundleParcelUtil.readTypedArrayField(source, raw, IntStringRecord.CREATOR); break;
                case 5: labeled = (LabeledRecord[]) BundleParcelUtil.readTypedArrayField(source, raw, LabeledRecord.CREATOR); break;
                case 6: values = BundleParcelUtil.readStringArrayField(source, raw); break;
                // VersionedStringArray is kind 0's type, so each element of this array has the
                // version-plus-strings layout read at the top of this method.
                case 7: groups = (VersionedStringArray[]) BundleParcelUtil.readTypedArrayField(source, raw, VersionedStringArray.CREATOR); break;
                default: BundleParcelUtil.skipField(source, raw); break;
                }
            }
            BundleParcelUtil.finishHeader(source, end);
            // Arguments follow field order 1 to 7 exactly, unlike kinds 0, 1 and 7.
            return new ListRecord(first, firstText, secondText, refs, labeled, values, groups);
        }
        // Kind 6 reads fourteen strings at fields 1 to 14 in order; kind 19 reads the same
        // fourteen strings at fields 2 to 15.
        case 6: {
            int end = BundleParcelUtil.readHeader(source);
            String first = null;
            String second = null;
            String third = null;
            String fourth = null;
            String fifth = null;
            String sixth = null;
            String seventh = null;
            String eighth = null;
            String ninth = null;
            String tenth = null;
            String eleventh = null;
            String twelfth = null;
            String thirteenth = null;
            String fourteenth = null;
            while (source.dataPosition() < end) {
                int raw = source.readInt();
                switch ((char) raw) {
                case 1: first = BundleParcelUtil.readStringField(source, raw); break;
                case 2: second = BundleParcelUtil.readStringField(source, raw); break;
                case 3: third = BundleParcelUtil.readStringField(source, raw); break;
                case 4: fourth = BundleParcelUtil.readStringField(source, raw); break;
                case 5: fifth = BundleParcelUtil.readStringField(source, raw); break;
                case 6: sixth = BundleParcelUtil.readStringField(source, raw); break;
                case 7: seventh = BundleParcelUtil.readStringField(source, raw); break;
                case 8: eighth = BundleParcelUtil.readStringField(source, raw); break;
                case 9: ninth = BundleParcelUtil.readStringField(source, raw); break;
                case 10: tenth = BundleParcelUtil.readStringField(source, raw); break;
                case 11: eleventh = BundleParcelUtil.readStringField(source, raw); break;
                case 12: twelfth = BundleParcelUtil.readStringField(source, raw); break;
                case 13: thirteenth = BundleParcelUtil.readStringField(source, raw); break;
                case 14: fourteenth = BundleParcelUtil.readStringField(source, raw); break;
                default: BundleParcelUtil.skipField(source, raw); break;
                }
            }
            BundleParcelUtil.finishHeader(source, end);
            // Each string stays null when its field is absent; the constructor receives all
            // fourteen in field order.
            return new TextRecord(first, second, third, fourth, fifth, sixth, seventh, eighth, ninth, tenth, eleventh, twelfth, thirteenth, fourteenth);
        }
        // Kind 7 reads an int at field 1 and strings at fields 2 to 4.
        case 7: {
            int end = BundleParcelUtil.readHeader(source);
            int value = 0;
            String first = null;
            String second = null;
            String third = null;
            while (source.dataPosition() < end) {
                int raw = source.readInt();
                switch ((char) raw) {
                case 1: value = BundleParcelUtil.readIntField(source, raw); break;
                case 2: first = BundleParcelUtil.readStringField(source, raw); break;
                case 3: second = BundleParcelUtil.readStringField(source, raw); break;
                case 4: third = BundleParcelUtil.readStringField(source, raw); break;
                default: BundleParcelUtil.skipField(source, raw); break;
                }
            }
            BundleParcelUtil.finishHeader(source, end);
            // The constructor takes field 2 first and the int from field 1 second, so the
            // arguments do not follow field order.
            return new LabeledRecord(first, value, second, third);
        }
        // Kind 8 reads two doubles at fields 1 and 2 straight from the parcel instead of through a
        // typed reader.
        case 8: {
            int end = BundleParcelUtil.readHeader(source);
            double first = 0.0;
            double second = 0.0;
            while (source.dataPosition() < end) {
                int raw = source.readInt();
                switch ((char) raw) {
                case 1:
                    // The 8 matches the byte width of the double that readDouble reads on the next
                    // line; the tag is passed along so the helper sees the whole raw value.
                    BundleParcelUtil.validateFieldSize(source, raw, 8);
                    first = source.readDouble();
                    break;
                case 2:
                    BundleParcelUtil.validateFieldSize(source, raw, 8);
                    second = source.readDouble();
                    break;
                default:
                    BundleParcelUtil.skipField(source, raw);
                    break;
                }
            }
            BundleParcelUtil.finishHeader(source, end);
            return new DoubleRecord(first, second);
        }
        // Kind 9 reads seven strings at fields 1 to 7; kind 22 has the same seven strings but at
        // fields 2 to 8.
        case 9: {
            int end = BundleParcelUtil.readHeader(source);
            String first = null;
            String second = null;
            String third = null;
            String fourth = null;
            String fifth = null;
            String sixth = null;
            String seventh = null;
            while (source.dataPosition() < end) {
                int raw = source.readInt();
                switch ((char) raw) {
                case 1: first = BundleParcelUtil.readStringField(source, raw); break;
                case 2: second = BundleParcelUtil.readStringField(source, raw); break;
                case 3: third = BundleParcelUtil.readStringField(source, raw); break;
                case 4: fourth = BundleParcelUtil.readStringField(source, raw); break;
                case 5: fifth = BundleParcelUtil.readStringField(source, raw); break;
                case 6: sixth = BundleParcelUtil.readStringField(source, raw); break;
                case 7: seventh = BundleParcelUtil.readStringField(source, raw); break;
                default: BundleParcelUtil.skipField(source, raw); break;
                }
            }
            BundleParcelUtil.finishHeader(source, end);
            return new SevenStringRecord(first, second, third, fourth, fifth, sixth, seventh);
        }
        // Kind 10 reads an int at field 1 and a string at field 2; kind 23 has the same pair at
        // fields 2 and 3.
        case 10: {
            int end = BundleParcelUtil.readHeader(source);
            int value = 0;
            String label = null;
            while (source.dataPosition() < end) {
                int raw = source.readInt();
                switch ((char) raw) {
                case 1: value = BundleParcelUtil.readIntField(source, raw); break;
                case 2: label = BundleParcelUtil.readStringField(source, raw); break;
                default: BundleParcelUtil.skipField(source, raw); break;
                }
            }
            BundleParcelUtil.finishHeader(source, end);
            return new IntStringRecord(value, label);
        }
        // Kinds 11 and 12 read the same layout, two strings at fields 1 and 2; only the creator's
        // kind decides which class is built.
        case 11: {
            int end = BundleParcelUtil.readHeader(source);
            String key = null;
            String value = null;
            while (source.dataPosition() < end) {
                int raw = source.readInt();
                switch ((char) raw) {
                case 1: key = BundleParcelUtil.readStringField(source, raw); break;
                case 2: value = BundleParcelUtil.readStringField(source, raw); break;
                default: BundleParcelUtil.skipField(source, raw); break;
                }
            }
            BundleParcelUtil.finishHeader(source, end);
            return new NamedPair(key, value);
        }
        // Same wire layout as kind 11; a parcel written for one decodes without error as the
        // other.
        case 12: {
            int end = BundleParcelUtil.readHeader(source);
            String label = null;
            String value = null;
            while (source.dataPosition() < end) {
                int raw = source.readInt();
                switch ((char) raw) {
                case 1: label = BundleParcelUtil.readStringField(source, raw); break;
                case 2: value = BundleParcelUtil.readStringField(source, raw); break;
                default: BundleParcelUtil.skipField(source, raw); break;
                }
            }
            BundleParcelUtil.finishHeader(source, end);
            return new TaggedPair(label, value);
        }
        // Kind 13 reads strings at fields 1 and 2 and an int at field 3, passed in field order.
        case 13: {
            int end = BundleParcelUtil.readHeader(source);
            String first = null;
            String second = null;
            int count = 0;
            while (source.dataPosition() < end) {
                int raw = source.readInt();
                switch ((char) raw) {
                case 1: first = BundleParcelUtil.readStringField(source, raw); break;
                case 2: second = BundleParcelUtil.readStringField(source, raw); break;
                case 3: count = BundleParcelUtil.readIntField(source, raw); break;
                default: BundleParcelUtil.skipField(source, raw); break;
                }
            }
            BundleParcelUtil.finishHeader(source, end);
            return new StringPairWithInt(first, second, count);
        }
        // Kind 14 reads four ints at fields 1 to 4 and a long at field 5; kind 27 reads an
        // identical layout into LongIntRecord.
        case 14: {
            int end = BundleParcelUtil.readHeader(source);
            int first = 0;
            int second = 0;
            int third = 0;
            int fourth = 0;
            long seed = 0L;
            while (source.dataPosition() < end) {
                int raw = source.readInt();
                switch ((char) raw) {
                case 1: first = BundleParcelUtil.readIntField(source, raw); break;
                case 2: second = BundleParcelUtil.readIntField(source, raw); break;
                case 3: third = BundleParcelUtil.readIntField(source, raw); break;
                case 4: fourth = BundleParcelUtil.readIntField(source, raw); break;
                case 5: seed = BundleParcelUtil.readLongField(source, raw); break;
                default: BundleParcelUtil.skipField(source, raw); break;
                }
            }
            BundleParcelUtil.finishHeader(source, end);
            return new LongRecord(first, second, third, fourth, seed);
        }
        // Kind 15 numbers its fields from 2 to 18, so a tag with low bits 1 has no case and goes
        // to skipField. The result is built with a no-argument constructor and direct field
        // assignments.
        case 15: {
            int end = BundleParcelUtil.readHeader(source);
            int firstValue = 0;
            String firstText = null;
            String secondText = null;
            int secondValue = 0;
            Point[] points = null;
            QuadRecord quad = null;
            IntStringHolder holder = null;
            ReferenceRecord reference = null;
            ShapeRecord shape = null;
            NestedRecord nested = null;
            DoubleAmounts amounts = null;
            FourStringRecord fourStrings = null;
            GroupRecord group = null;
            SixteenFieldRecord sixteenFields = null;
            byte[] bytes = null;
            boolean flag = false;
            double amount = 0.0;
            while (source.dataPosition() < end) {
                int raw = source.readInt();
                switch ((char) raw) {
                case 2: firstValue = BundleParcelUtil.readIntField(source, raw); break;
                case 3: firstText = BundleParcelUtil.readStringField(source, raw); break;
                case 4: secondText = BundleParcelUtil.readStringField(source, raw); break;
                case 5: secondValue = BundleParcelUtil.readIntField(source, raw); break;
                // This is the same Point array read as kind 1's field 5, here at field 6.
                case 6: points = (Point[]) BundleParcelUtil.readTypedArrayField(source, raw, Point.CREATOR); break;
                case 7: quad = (QuadRecord) BundleParcelUtil.readParcelableField(source, raw, QuadRecord.CREATOR); break;
                case 8: holder = (IntStringHolder) BundleParcelUtil.readParcelableField(source, raw, IntStringHolder.CREATOR); break;
                case 9: reference = (ReferenceRecord) BundleParcelUtil.readParcelableField(source, raw, ReferenceRecord.CREATOR); break;
                case 10: shape = (ShapeRecord) BundleParcelUtil.readParcelableField(source, raw, ShapeRecord.CREATOR); break;
                case 11: nested = (NestedRecord) BundleParcelUtil.readParcelableField(source, raw, NestedRecord.CREATOR); break;
                case 12: amounts = (DoubleAmounts) BundleParcelUtil.readParcelableField(source, raw, DoubleAmounts.CREATOR); break;
                case 13: fourStrings = (FourStringRecord) BundleParcelUtil.readParcelableField(source, raw, FourStringRecord.CREATOR); break;
                case 14: group = (GroupRecord) BundleParcelUtil.readParcelableField(source, raw, GroupRecord.CREATOR); break;
                case 15: sixteenFields = (SixteenFieldRecord) BundleParcelUtil.readParcelableField(source, raw, SixteenFieldRecord.CREATOR); break;
                case 16: bytes = BundleParcelUtil.readByteArrayField(source, raw); break;
                case 17: flag = BundleParcelUtil.readBooleanField(source, raw); break;
                // The double at field 18 is read the same way as in kind 8: a width check against
                // 8 bytes, then readDouble.
                case 18:
                    BundleParcelUtil.validateFieldSize(source, raw, 8);
                    amount = source.readDouble();
                    break;
                default: BundleParcelUtil.skipField(source, raw); break;
                }
            }
            BundleParcelUtil.finishHeader(source, end);
            // Built only after finishHeader, so an exception while reading fields leaves no partly
            // filled MultiRecord behind.
            MultiRecord record = new MultiRecord();
            record.firstValue = firstValue;
            record.firstText = firstText;
            record.secondText = secondText;
            record.secondValue = secondValue;
            record.points = points;
            record.quad = quad;
            record.holder = holder;
            record.reference = reference;
            record.shape = shape;
            record.nested = nested;
            record.amounts = amounts;
            record.fourStrings = fourStrings;
            record.group = group;
            record.sixteenFields = sixteenFields;
            record.bytes = bytes;
            record.flag = flag;
            record.amount = amount;
            return record;
        }
        // Kind 16 reads six ints at fields 2 to 7, a boolean at 8 and a string at 9, then assigns
        // them to a FlagRecord built with the no-argument constructor.
        case 16: {
            int end = BundleParcelUtil.readHeader(source);
            int first = 0;
            int second = 0;
            int third = 0;
            int fourth = 0;
            int fifth = 0;
            int sixth = 0;
            boolean flag = false;
            String label = null;
            while (source.dataPosition() < end) {
                int raw = source.readInt();
                switch ((char) raw) {
                case 2: first = BundleParcelUtil.readIntField(source, raw); break;
                case 3: second = BundleParcelUtil.readIntField(source, raw); break;
                case 4: third = BundleParcelUtil.readIntField(source, raw); break;
                case 5: fourth = BundleParcelUtil.readIntField(source, raw); break;
                case 6: fifth = BundleParcelUtil.readIntField(source, raw); break;
                case 7: sixth = BundleParcelUtil.readIntField(source, raw); break;
                case 8: flag = BundleParcelUtil.readBooleanField(source, raw); break;
                case 9: label = BundleParcelUtil.readStringField(source, raw); break;
                default: BundleParcelUtil.skipField(source, raw); break;
                }
            }
            BundleParcelUtil.finishHeader(source, end);
            FlagRecord record = new FlagRecord();
            record.first = first;
            record.second = second;
            record.third = third;
            record.fourth = fourth;
            record.fifth = fifth;
            record.sixth = sixth;
            record.flag = flag;
            record.label = label;
            return record;
        }
        // Kind 17 reads five strings at fields 2 to 6 and two FlagRecord values at 7 and 8 through
        // FlagRecord.CREATOR, which gives them kind 16's layout if that creator is kind 16.
        case 17: {
            int end = BundleParcelUtil.readHeader(source);
            String first = null;
            String second = null;
            String third = null;
            String fourth = null;
            String fifth = null;
            FlagRecord firstRecord = null;
            FlagRecord secondRecord = null;
            while (source.dataPosition() < end) {
                int raw = source.readInt();
                switch ((char) raw) {
                case 2: first = BundleParcelUtil.readStringField(source, raw); break;
                case 3: second = BundleParcelUtil.readStringField(source, raw); break;
                case 4: third = BundleParcelUtil.readStringField(source, raw); break;
                case 5: fourth = BundleParcelUtil.readStringField(source, raw); break;
                case 6: fifth = BundleParcelUtil.readStringField(source, raw); break;
                case 7: firstRecord = (FlagRecord) BundleParcelUtil.readParcelableField(source, raw, FlagRecord.CREATOR); break;
                case 8: secondRecord = (FlagRecord) BundleParcelUtil.readParcelableField(source, raw, FlagRecord.CREATOR); break;
                default: BundleParcelUtil.skipField(source, raw); break;
                }
            }
            BundleParcelUtil.finishHeader(source, end);
            FourStringRecord record = new FourStringRecord();
            record.first = first;
            record.second = second;
            record.third = third;
            record.fourth = fourth;
            record.fifth = fifth;
            record.firstRecord = firstRecord;
            record.secondRecord = secondRecord;
            return record;
        }
        // Kind 18 reads a nested SevenStrings at field 2, two strings, typed arrays of
        // IntStringHolder, QuadRecord and ItemRecord, and a string array at fields 3 to 8.
        case 18: {
            int end = BundleParcelUtil.readHeader(source);
            SevenStrings head = null;
            String firstText = null;
            String secondText = null;
            IntStringHolder[] holders = null;
            QuadRecord[] quads = null;
            String[] labels = null;
            ItemRecord[] items = null;
            while (source.dataPosition() < end) {
                int raw = source.readInt();
                switch ((char) raw) {
                case 2: head = (SevenStrings) BundleParcelUtil.readParcelableField(source, raw, SevenStrings.CREATOR); break;
                case 3: firstText = BundleParcelUtil.readStringField(source, raw); break;
                case 4: secondText = BundleParcelUtil.readStringField(source, raw); break;
                // The cast needs an IntStringHolder[] at runtime, which kind 23 in newArray
                // produces; an Object[] here would throw.
                case 5: holders = (IntStringHolder[]) BundleParcelUtil.readTypedArrayField(source, raw, IntStringHolder.CREATOR); break;
                case 6: quads = (QuadRecord[]) BundleParcelUtil.readTypedArrayField(source, raw, QuadRecord.CREATOR); break;
                case 7: labels = BundleParcelUtil.readStringArrayField(source, raw); break;
                case 8: items = (ItemRecord[]) BundleParcelUtil.readTypedArrayField(source, raw, ItemRecord.CREATOR); break;
                default: BundleParcelUtil.skipField(source, raw); break;
                }
            }
            BundleParcelUtil.finishHeader(source, end);
            GroupRecord record = new GroupRecord();
            record.head = head;
            record.firstText = firstText;
            record.secondText = secondText;
            record.holders = holders;
            record.quads = quads;
            record.labels = labels;
            record.items = items;
            return record;
        }
        // Kind 19 reads fourteen strings at fields 2 to 15. A parcel written for kind 6 decodes
        // here with every value moved one slot: its field 1 is skipped and its field 2 lands in
        // first.
        case 19: {
            int end = BundleParcelUtil.readHeader(source);
            String first = null;
            String second = null;
            String third = null;
            String fourth = null;
            String fifth = null;
            String sixth = null;
            String seventh = null;
            String eighth = null;
            String ninth = null;
            String tenth = null;
            String eleventh = null;
            String twelfth = null;
            String thirteenth = null;
            String fourteenth = null;
            while (source.dataPosition() < end) {
                int raw = source.readInt();
                switch ((char) raw) {
                case 2: first = BundleParcelUtil.readStringField(source, raw); break;
                case 3: second = BundleParcelUtil.readStringField(source, raw); break;
                case 4: third = BundleParcelUtil.readStringField(source, raw); break;
                case 5: fourth = BundleParcelUtil.readStringField(source, raw); break;
                case 6: fifth = BundleParcelUtil.readStringField(source, raw); break;
                case 7: sixth = BundleParcelUtil.readStringField(source, raw); break;
                case 8: seventh = BundleParcelUtil.readStringField(source, raw); break;
                case 9: eighth = BundleParcelUtil.readStringField(source, raw); break;
                case 10: ninth = BundleParcelUtil.readStringField(source, raw); break;
                case 11: tenth = BundleParcelUtil.readStringField(source, raw); break;
                case 12: eleventh = BundleParcelUtil.readStringField(source, raw); break;
                case 13: twelfth = BundleParcelUtil.readStringField(source, raw); break;
                case 14: thirteenth = BundleParcelUtil.readStringField(source, raw); break;
                case 15: fourteenth = BundleParcelUtil.readStringField(source, raw); break;
                default: BundleParcelUtil.skipField(source, raw); break;
                }
            }
            BundleParcelUtil.finishHeader(source, end);
            SixteenFieldRecord record = new SixteenFieldRecord();
            record.first = first;
            record.second = second;
            record.third = third;
            record.fourth = fourth;
            record.fifth = fifth;
            record.sixth = sixth;
            record.seventh = seventh;
            record.eighth = eighth;
            record.ninth = ninth;
            record.tenth = tenth;
            record.eleventh = eleventh;
            record.twelfth = twelfth;
            record.thirteenth = thirteenth;
            record.fourteenth = fourteenth;
            return record;
        }
        // Kind 20 reads an int at field 2 and strings at fields 3 to 5 into a QuadRecord built by
        // field assignment.
        case 20: {
            int end = BundleParcelUtil.readHeader(source);
            int value = 0;
            String firstText = null;
            String secondText = null;
            String thirdText = null;
            while (source.dataPosition() < end) {
                int raw = source.readInt();
                switch ((char) raw) {
                case 2: value = BundleParcelUtil.readIntField(source, raw); break;
                case 3: firstText = BundleParcelUtil.readStringField(source, raw); break;
                case 4: secondText = BundleParcelUtil.readStringField(source, raw); break;
                case 5: thirdText = BundleParcelUtil.readStringField(source, raw); break;
                default: BundleParcelUtil.skipField(source, raw); break;
                }
            }
            BundleParcelUtil.finishHeader(source, end);
            QuadRecord record = new QuadRecord();
            record.value = value;
            record.firstText = firstText;
            record.secondText = secondText;
            record.thirdText = thirdText;
            return record;
        }
        // Kind 21 reads two doubles at fields 2 and 3 the same way kind 8 reads fields 1 and 2,
        // with the width check before each readDouble.
        case 21: {
            int end = BundleParcelUtil.readHeader(source);
            double first = 0.0;
            double second = 0.0;
            while (source.dataPosition() < end) {
                int raw = source.readInt();
                switch ((char) raw) {
                case 2:
                    BundleParcelUtil.validateFieldSize(source, raw, 8);
                    first = source.readDouble();
                    break;
                case 3:
                    BundleParcelUtil.validateFieldSize(source, raw, 8);
                    second = source.readDouble();
                    break;
                default:
                    BundleParcelUtil.skipField(source, raw);
                    break;
                }
            }
            BundleParcelUtil.finishHeader(source, end);
            DoubleAmounts record = new DoubleAmounts();
            record.first = first;
            record.second = second;
            return record;
        }
        // Kind 22 reads seven strings at fields 2 to 8 and assigns them in order; absent ones stay
        // null.
        case 22: {
            int end = BundleParcelUtil.readHeader(source);
            String first = null;
            String second = null;
            String third = null;
            String fourth = null;
            String fifth = null;
            String sixth = null;
            String seventh = null;
            while (source.dataPosition() < end) {
                int raw = source.readInt();
                switch ((char) raw) {
                case 2: first = BundleParcelUtil.readStringField(source, raw); break;
                case 3: second = BundleParcelUtil.readStringField(source, raw); break;
                case 4: third = BundleParcelUtil.readStringField(source, raw); break;
                case 5: fourth = BundleParcelUtil.readStringField(source, raw); break;
                case 6: fifth = BundleParcelUtil.readStringField(source, raw); break;
                case 7: sixth = BundleParcelUtil.readStringField(source, raw); break;
                case 8: seventh = BundleParcelUtil.readStringField(source, raw); break;
                default: BundleParcelUtil.skipField(source, raw); break;
                }
            }
            BundleParcelUtil.finishHeader(source, end);
            SevenStrings record = new SevenStrings();
            record.first = first;
            record.second = second;
            record.third = third;
            record.fourth = fourth;
            record.fifth = fifth;
            record.sixth = sixth;
            record.seventh = seventh;
            return record;
        }
        // Kind 23 reads an int at field 2 and a string at field 3, the kind 10 layout shifted up
        // by one id.
        case 23: {
            int end = BundleParcelUtil.readHeader(source);
            int value = 0;
            String label = null;
            while (source.dataPosition() < end) {
                int raw = source.readInt();
                switch ((char) raw) {
                case 2: value = BundleParcelUtil.readIntField(source, raw); break;
                case 3: label = BundleParcelUtil.readStringField(source, raw); break;
                default: BundleParcelUtil.skipField(source, raw); break;
                }
            }
            BundleParcelUtil.finishHeader(source, end);
            IntStringHolder record = new IntStringHolder();
            record.value = value;
            record.label = label;
            return record;
        }
        // Kind 24 reads a PointF array at field 2 and an int at field 3, but the constructor takes
        // the int first.
        case 24: {
            int end = BundleParcelUtil.readHeader(source);
            int value = 0;
            PointF[] points = null;
            while (source.dataPosition() < end) {
                int raw = source.readInt();
                switch ((char) raw) {
                case 2: points = (PointF[]) BundleParcelUtil.readTypedArrayField(source, raw, PointF.CREATOR); break;
                case 3: value = BundleParcelUtil.readIntField(source, raw); break;
                default: BundleParcelUtil.skipField(source, raw); break;
                }
            }
            BundleParcelUtil.finishHeader(source, end);
            return new PointFArrayRecord(value, points);
        }
        // Kind 25 reads fifteen fields at ids 1 to 15: two ints, eleven floats, and typed arrays
        // of PointRecord at 9 and PointFArrayRecord at 13.
        case 25: {
            int end = BundleParcelUtil.readHeader(source);
            int first = 0;
            int second = 0;
            float third = 0.0f;
            float fourth = 0.0f;
            float fifth = 0.0f;
            float sixth = 0.0f;
            // Fields 7, 8 and 14 default to Float.MAX_VALUE when absent, field 15 to -1.
            float seventh = Float.MAX_VALUE;
            float eighth = Float.MAX_VALUE;
            PointRecord[] pointRecords = null;
            float tenth = 0.0f;
            float eleventh = 0.0f;
            float twelfth = 0.0f;
            PointFArrayRecord[] pointArrays = null;
            float fourteenth = Float.MAX_VALUE;
            float fifteenth = -1.0f;
            while (source.dataPosition() < end) {
                int raw = source.readInt();
                switch ((char) raw) {
                case 1: first = BundleParcelUtil.readIntField(source, raw); break;
                case 2: second = BundleParcelUtil.readIntField(source, raw); break;
                case 3: third = BundleParcelUtil.readFloatField(source, raw); break;
                case 4: fourth = BundleParcelUtil.readFloatField(source, raw); break;
                case 5: fifth = BundleParcelUtil.readFloatField(source, raw); break;
                case 6: sixth = BundleParcelUtil.readFloatField(source, raw); break;
                case 7: seventh = BundleParcelUtil.readFloatField(source, raw); break;
                case 8: eighth = BundleParcelUtil.readFloatField(source, raw); break;
                case 9: pointRecords = (PointRecord[]) BundleParcelUtil.readTypedArrayField(source, raw, PointRecord.CREATOR); break;
                case 10: tenth = BundleParcelUtil.readFloatField(source, raw); break;
                case 11: eleventh = BundleParcelUtil.readFloatField(source, raw); break;
                case 12: twelfth = BundleParcelUtil.readFloatField(source, raw); break;
                // PointFArrayRecord is kind 24's type, so each element of this array has that
                // layout: PointF array at field 2, int at field 3.
                case 13: pointArrays = (PointFArrayRecord[]) BundleParcelUtil.readTypedArrayField(source, raw, PointFArrayRecord.CREATOR); break;
                case 14: fourteenth = BundleParcelUtil.readFloatField(source, raw); break;
                case 15: fifteenth = BundleParcelUtil.readFloatField(source, raw); break;
                default: BundleParcelUtil.skipField(source, raw); break;
                }
            }
            BundleParcelUtil.finishHeader(source, end);
            // The argument order differs from the field order: fourteenth goes in the ninth
            // position, ahead of the field 9 array, then fields 10 to 13 follow, then fifteenth;
            // any change must keep this order.
            return new FloatRecord(first, second, third, fourth, fifth, sixth, seventh, eighth, fourteenth, pointRecords, tenth, eleventh, twelfth, pointArrays, fifteenth);
        }
        // Kind 26 reads three ints at fields 2 to 4, booleans at 5 and 6 and a float at 7. An
        // absent float gives -1.0f, while the default branch's float starts at 0.0f.
        case 26: {
            int end = BundleParcelUtil.readHeader(source);
            int first = 0;
            int second = 0;
            int third = 0;
            boolean firstFlag = false;
            boolean secondFlag = false;
            float value = -1.0f;
            while (source.dataPosition() < end) {
                int raw = source.readInt();
                switch ((char) raw) {
                case 2: first = BundleParcelUtil.readIntField(source, raw); break;
                case 3: second = BundleParcelUtil.readIntField(source, raw); break;
                case 4: third = BundleParcelUtil.readIntField(source, raw); break;
                case 5: firstFlag = BundleParcelUtil.readBooleanField(source, raw); break;
                case 6: secondFlag = BundleParcelUtil.readBooleanField(source, raw); break;
                case 7: value = BundleParcelUtil.readFloatField(source, raw); break;
                default: BundleParcelUtil.skipField(source, raw); break;
                }
            }
            BundleParcelUtil.finishHeader(source, end);
            return new FlagFloatRecord(first, second, third, firstFlag, secondFlag, value);
        }
        // Kind 27 reads the same layout as kind 14, four ints at fields 1 to 4 and a long at 5,
        // but builds a LongIntRecord.
        case 27: {
            int end = BundleParcelUtil.readHeader(source);
            int first = 0;
            int second = 0;
            int third = 0;
            int fourth = 0;
            long seed = 0L;
            while (source.dataPosition() < end) {
                int raw = source.readInt();
                switch ((char) raw) {
                case 1: first = BundleParcelUtil.readIntField(source, raw); break;
                case 2: second = BundleParcelUtil.readIntField(source, raw); break;
                case 3: third = BundleParcelUtil.readIntField(source, raw); break;
                case 4: fourth = BundleParcelUtil.readIntField(source, raw); break;
                case 5: seed = BundleParcelUtil.readLongField(source, raw); break;
                default: BundleParcelUtil.skipField(source, raw); break;
                }
            }
            BundleParcelUtil.finishHeader(source, end);
            return new LongIntRecord(first, second, third, fourth, seed);
        }
        // Kind 28 reads an int at field 1 and, at field 2, a list of PointF rather than the array
        // that kind 24 uses.
        case 28: {
            int end = BundleParcelUtil.readHeader(source);
            int value = 0;
            ArrayList<PointF> points = null;
            while (source.dataPosition() < end) {
                int raw = source.readInt();
                switch ((char) raw) {
                case 1: value = BundleParcelUtil.readIntField(source, raw); break;
                // The helper's return value is assigned to ArrayList<PointF> with no cast, so its
                // declared return type must fit that.
                case 2: points = BundleParcelUtil.readTypedListField(source, raw, PointF.CREATOR); break;
                default: BundleParcelUtil.skipField(source, raw); break;
                }
            }
            BundleParcelUtil.finishHeader(source, end);
            return new PointListRecord(value, points);
        }
        // Any kind not in 0 to 28 lands here: four ints at fields 1 to 4, a boolean at 5 and a
        // float at 6.
        default: {
            int end = BundleParcelUtil.readHeader(source);
            int first = 0;
            int second = 0;
            int third = 0;
            int fourth = 0;
            boolean flag = false;
            float value = 0.0f;
            while (source.dataPosition() < end) {
                int raw = source.readInt();
                switch ((char) raw) {
                case 1: first = BundleParcelUtil.readIntField(source, raw); break;
                case 2: second = BundleParcelUtil.readIntField(source, raw); break;
                case 3: third = BundleParcelUtil.readIntField(source, raw); break;
                case 4: fourth = BundleParcelUtil.readIntField(source, raw); break;
                case 5: flag = BundleParcelUtil.readBooleanField(source, raw); break;
                case 6: value = BundleParcelUtil.readFloatField(source, raw); break;
                default: BundleParcelUtil.skipField(source, raw); break;
                }
            }
            BundleParcelUtil.finishHeader(source, end);
            // Arguments follow field order 1 to 6; with no fields present the result holds zeros,
            // false and 0.0f.
            return new MixedRecord(first, second, third, fourth, flag, value);
        }
        }
    }
}
