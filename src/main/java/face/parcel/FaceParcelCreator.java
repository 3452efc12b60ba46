package face.parcel;

import android.content.Intent;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.vision.face.internal.client.FaceParcel;
import com.google.android.gms.vision.face.internal.client.LandmarkParcel;

import app.media.MediaRequestParcel;
import app.media.MediaResponseParcel;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import blobs.ByteArraysParcel;
import events.AppInfoParcel;
import events.BundleParcel;
import events.ConditionalParcel;
import events.EventParcel;
import events.IdEntryParcel;
import events.ParamsParcel;
import events.PropertyParcel;
import results.IntentResultParcel;
import results.RequestHolderParcel;
import results.ResponseHolderParcel;
import results.StringListParcel;
import shapes.PointsParcel;
import status.StatusParcel;
import text.FrameInfoParcel;
import text.FrameParcel;
import text.RecognizedBlock;
import text.RecognizedElement;
import text.RecognizedLine;
import text.RecognizedText;
import text.RotatedRectParcel;
import text.TextBlockParcel;
import text.TextLineParcel;
import text.TextValueParcel;
import text.TextWordParcel;

import java.util.ArrayList;

/**
 * Creator shared by several parcelable types; {@link #kind} selects which type is read or allocated.
 */
public final class FaceParcelCreator implements Parcelable.Creator {
    public final int kind;

    public FaceParcelCreator(
            int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int kind = this.kind;
        switch (kind) {
            case 28: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                float eulerY = Float.MAX_VALUE;
                float eulerZ = Float.MAX_VALUE;
                float eulerX = Float.MAX_VALUE;
                float confidence = -1.0f;
                float centerX = 0.0f;
                float centerY = 0.0f;
                float width = 0.0f;
                float height = 0.0f;
                float leftEyeOpen = 0.0f;
                float rightEyeOpen = 0.0f;
                float smiling = 0.0f;
                int version = 0;
                int faceId = 0;
                LandmarkParcel[] landmarkParcelArray = null;
                PointsParcel[] contourArray = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0001': {
                            version = SafeParcelReader.readInt(parcel, header);
                            break;
                        }
                        case '\u0002': {
                            faceId = SafeParcelReader.readInt(parcel, header);
                            break;
                        }
                        case '\u0003': {
                            centerX = SafeParcelReader.readFloat(parcel, header);
                            break;
                        }
                        case '\u0004': {
                            centerY = SafeParcelReader.readFloat(parcel, header);
                            break;
                        }
                        case '\u0005': {
                            width = SafeParcelReader.readFloat(parcel, header);
                            break;
                        }
                        case '\u0006': {
                            height = SafeParcelReader.readFloat(parcel, header);
                            break;
                        }
                        case '\u0007': {
                            eulerY = SafeParcelReader.readFloat(parcel, header);
                            break;
                        }
                        case '\b': {
                            eulerZ = SafeParcelReader.readFloat(parcel, header);
                            break;
                        }
                        case '\t': {
                            landmarkParcelArray = SafeParcelReader.createTypedArray(
                                    parcel, header, LandmarkParcel.CREATOR);
                            break;
                        }
                        case '\n': {
                            leftEyeOpen = SafeParcelReader.readFloat(parcel, header);
                            break;
                        }
                        case '\u000b': {
                            rightEyeOpen = SafeParcelReader.readFloat(parcel, header);
                            break;
                        }
                        case '\f': {
                            smiling = SafeParcelReader.readFloat(parcel, header);
                            break;
                        }
                        case '\r': {
                            contourArray = SafeParcelReader.createTypedArray(
                                    parcel, header, PointsParcel.CREATOR);
                            break;
                        }
                        case '\u000e': {
                            eulerX = SafeParcelReader.readFloat(parcel, header);
                            break;
                        }
                        case '\u000f': {
                            confidence = SafeParcelReader.readFloat(parcel, header);
                            break;
                        }
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new FaceParcel(version, faceId, centerX, centerY, width, height, eulerY, eulerZ, eulerX,
                        landmarkParcelArray, leftEyeOpen, rightEyeOpen, smiling, contourArray, confidence);
            }
            case 27: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                PointF[] points = null;
                int type = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0002': {
                            points = SafeParcelReader.createTypedArray(parcel, header, PointF.CREATOR);
                            break;
                        }
                        case '\u0003': {
                            type = SafeParcelReader.readInt(parcel, header);
                            break;
                        }
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new PointsParcel(type, points);
            }
            case 26: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int version = 0;
                StatusParcel statusParcel = null;
                MediaResponseParcel response = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0001': {
                            version = SafeParcelReader.readInt(parcel, header);
                            break;
                        }
                        case '\u0002': {
                            statusParcel = SafeParcelReader.createParcelable(
                                    parcel, header, StatusParcel.CREATOR);
                            break;
                        }
                        case '\u0003': {
                            response = SafeParcelReader.createParcelable(
                                    parcel, header, MediaResponseParcel.CREATOR);
                            break;
                        }
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new ResponseHolderParcel(version, statusParcel, response);
            }
            case 25: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int version = 0;
                MediaRequestParcel request = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0001': {
                            version = SafeParcelReader.readInt(parcel, header);
                            break;
                        }
                        case '\u0002': {
                            request = SafeParcelReader.createParcelable(
                                    parcel, header, MediaRequestParcel.CREATOR);
                            break;
                        }
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new RequestHolderParcel(version, request);
            }
            case 24: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                ArrayList<String> names = null;
                String value = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0001': {
                            int size = SafeParcelReader.readSize(parcel, header);
                            int dataPosition = parcel.dataPosition();
                            if (size == 0) {
                                names = null;
                                break;
                            }
                            names = parcel.createStringArrayList();
                            parcel.setDataPosition(dataPosition + size);
                            break;
                        }
                        case '\u0002': {
                            value = SafeParcelReader.createString(parcel, header);
                            break;
                        }
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new StringListParcel(names, value);
            }
            case 23: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int version = 0;
                int code = 0;
                Intent intent = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0001': {
                            version = SafeParcelReader.readInt(parcel, header);
                            break;
                        }
                        case '\u0002': {
                            code = SafeParcelReader.readInt(parcel, header);
                            break;
                        }
                        case '\u0003': {
                            intent = SafeParcelReader.createParcelable(parcel, header, Intent.CREATOR);
                            break;
                        }
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new IntentResultParcel(version, code, intent);
            }
            case 22: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String name = null;
                byte[] bytes = null;
                byte[][] firstArrays = null;
                byte[][] secondArrays = null;
                byte[][] thirdArrays = null;
                byte[][] fourthArrays = null;
                int[] intArray = null;
                byte[][] fifthArrays = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0002': {
                            name = SafeParcelReader.createString(parcel, header);
                            break;
                        }
                        case '\u0003': {
                            bytes = SafeParcelReader.createByteArray(parcel, header);
                            break;
                        }
                        case '\u0004': {
                            firstArrays = SafeParcelReader.createByteArrayArray(parcel, header);
                            break;
                        }
                        case '\u0005': {
                            secondArrays = SafeParcelReader.createByteArrayArray(parcel, header);
                            break;
                        }
                        case '\u0006': {
                            thirdArrays = SafeParcelReader.createByteArrayArray(parcel, header);
                            break;
                        }
                        case '\u0007': {
                            fourthArrays = SafeParcelReader.createByteArrayArray(parcel, header);
                            break;
                        }
                        case '\b': {
                            intArray = SafeParcelReader.createIntArray(parcel, header);
                            break;
                        }
                        case '\t': {
                            fifthArrays = SafeParcelReader.createByteArrayArray(parcel, header);
                            break;
                        }
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new ByteArraysParcel(name, bytes, firstArrays, secondArrays, thirdArrays, fourthArrays,
                        intArray, fifthArrays);
            }
            case 21: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                long versionCode = -2147483648L;
                String consent = "";
                String region = "";
                String settings = "";
                String parameters = "";
                long primaryTime = 0L;
                long secondaryTime = 0L;
                long firstTimestamp = 0L;
                long secondTimestamp = 0L;
                long thirdTimestamp = 0L;
                long fourthTimestamp = 0L;
                long fifthTimestamp = 0L;
                int level = 100;
                boolean enabled = true;
                boolean allowed = true;
                boolean flagged = false;
                int mode = 0;
                boolean restricted = false;
                boolean limited = false;
                int scope = 0;
                String id = null;
                String secondId = null;
                String versionName = null;
                String source = null;
                String label = null;
                String installerName = null;
                String extraId = null;
                Boolean optionalFlag = null;
                ArrayList<String> names = null;
                String channel = null;
                String sessionId = null;
                String token = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0002': {
                            id = SafeParcelReader.createString(parcel, header);
                            break;
                        }
                        case '\u0003': {
                            secondId = SafeParcelReader.createString(parcel, header);
                            break;
                        }
                        case '\u0004': {
                            versionName = SafeParcelReader.createString(parcel, header);
                            break;
                        }
                        case '\u0005': {
                            source = SafeParcelReader.createString(parcel, header);
                            break;
                        }
                        case '\u0006': {
                            primaryTime = SafeParcelReader.readLong(parcel, header);
                            break;
                        }
                        case '\u0007': {
                            secondaryTime = SafeParcelReader.readLong(parcel, header);
                            break;
                        }
                        case '\b': {
                            label = SafeParcelReader.createString(parcel, header);
                            break;
                        }
                        case '\t': {
                            enabled = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        }
                        case '\n': {
                            flagged = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        }
                        case '\u000b': {
                            versionCode = SafeParcelReader.readLong(parcel, header);
                            break;
                        }
                        case '\f': {
                            installerName = SafeParcelReader.createString(parcel, header);
                            break;
                        }
                        case '\r': {
                            firstTimestamp = SafeParcelReader.readLong(parcel, header);
                            break;
                        }
                        case '\u000e': {
                            secondTimestamp = SafeParcelReader.readLong(parcel, header);
                            break;
                        }
                        case '\u000f': {
                            mode = SafeParcelReader.readInt(parcel, header);
                            break;
                        }
                        case '\u0010': {
                            allowed = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        }
                        case '\u0012': {
                            restricted = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        }
                        case '\u0013': {
                            extraId = SafeParcelReader.createString(parcel, header);
                            break;
                        }
                        case '\u0015': {
                            int size = SafeParcelReader.readSize(parcel, header);
                            if (size == 0) {
                                optionalFlag = null;
                                break;
                            }
                            if (size != 4) {
                                throw new SafeParcelReader.ParseException("Expected size 4 got " + size, parcel);
                            }
                            optionalFlag = parcel.readInt() != 0;
                            break;
                        }
                        case '\u0016': {
                            thirdTimestamp = SafeParcelReader.readLong(parcel, header);
                            break;
                        }
                        case '\u0017': {
                            int size = SafeParcelReader.readSize(parcel, header);
                            int dataPosition = parcel.dataPosition();
                            if (size == 0) {
                                names = null;
                                break;
                            }
                            names = parcel.createStringArrayList();
                            parcel.setDataPosition(dataPosition + size);
                            break;
                        }
                        case '\u0018': {
                            channel = SafeParcelReader.createString(parcel, header);
                            break;
                        }
                        case '\u0019': {
                            consent = SafeParcelReader.createString(parcel, header);
                            break;
                        }
                        case '\u001a': {
                            region = SafeParcelReader.createString(parcel, header);
                            break;
                        }
                        case '\u001b': {
                            sessionId = SafeParcelReader.createString(parcel, header);
                            break;
                        }
                        case '\u001c': {
                            limited = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        }
                        case '\u001d': {
                            fourthTimestamp = SafeParcelReader.readLong(parcel, header);
                            break;
                        }
                        case '\u001e': {
                            level = SafeParcelReader.readInt(parcel, header);
                            break;
                        }
                        case '\u001f': {
                            settings = SafeParcelReader.createString(parcel, header);
                            break;
                        }
                        case ' ': {
                            scope = SafeParcelReader.readInt(parcel, header);
                            break;
                        }
                        case '\"': {
                            fifthTimestamp = SafeParcelReader.readLong(parcel, header);
                            break;
                        }
                        case '#': {
                            token = SafeParcelReader.createString(parcel, header);
                            break;
                        }
                        case '$': {
                            parameters = SafeParcelReader.createString(parcel, header);
                            break;
                        }
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new AppInfoParcel(id, secondId, versionName, source, primaryTime, secondaryTime, label,
                        enabled, flagged, versionCode, installerName, firstTimestamp, secondTimestamp, mode, allowed,
                        restricted, extraId, optionalFlag, thirdTimestamp, names, channel, consent, region, sessionId,
                        limited, fourthTimestamp, level, settings, scope, fifthTimestamp, token, parameters);
            }
            case 20: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                long timestamp = 0L;
                int version = 0;
                String name = null;
                Long longValue = null;
                Float floatValue = null;
                String stringValue = null;
                String origin = null;
                Double doubleValue = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0001': {
                            version = SafeParcelReader.readInt(parcel, header);
                            break;
                        }
                        case '\u0002': {
                            name = SafeParcelReader.createString(parcel, header);
                            break;
                        }
                        case '\u0003': {
                            timestamp = SafeParcelReader.readLong(parcel, header);
                            break;
                        }
                        case '\u0004': {
                            int size = SafeParcelReader.readSize(parcel, header);
                            if (size == 0) {
                                longValue = null;
                                break;
                            }
                            if (size != 8) {
                                throw new SafeParcelReader.ParseException("Expected size 8 got " + size, parcel);
                            }
                            longValue = parcel.readLong();
                            break;
                        }
                        case '\u0005': {
                            int size = SafeParcelReader.readSize(parcel, header);
                            if (size == 0) {
                                floatValue = null;
                                break;
                            }
                            if (size != 4) {
                                throw new SafeParcelReader.ParseException("Expected size 4 got " + size, parcel);
                            }
                            floatValue = parcel.readFloat();
                            break;
                        }
                        case '\u0006': {
                            stringValue = SafeParcelReader.createString(parcel, header);
                            break;
                        }
                        case '\u0007': {
                            origin = SafeParcelReader.createString(parcel, header);
                            break;
                        }
                        case '\b': {
                            int size = SafeParcelReader.readSize(parcel, header);
                            if (size == 0) {
                                doubleValue = null;
                                break;
                            }
                            if (size != 8) {
                                throw new SafeParcelReader.ParseException("Expected size 8 got " + size, parcel);
                            }
                            doubleValue = parcel.readDouble();
                            break;
                        }
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new PropertyParcel(version, name, timestamp, longValue, floatValue, stringValue, origin,
                        doubleValue);
            }
            case 19: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String name = null;
                long value = 0L;
                int type = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0001': {
                            name = SafeParcelReader.createString(parcel, header);
                            break;
                        }
                        case '\u0002': {
                            value = SafeParcelReader.readLong(parcel, header);
                            break;
                        }
                        case '\u0003': {
                            type = SafeParcelReader.readInt(parcel, header);
                            break;
                        }
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new IdEntryParcel(type, name, value);
            }
            case 18: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                long timestamp = 0L;
                String name = null;
                ParamsParcel params = null;
                String origin = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0002': {
                            name = SafeParcelReader.createString(parcel, header);
                            break;
                        }
                        case '\u0003': {
                            params = SafeParcelReader.createParcelable(
                                    parcel, header, ParamsParcel.CREATOR);
                            break;
                        }
                        case '\u0004': {
                            origin = SafeParcelReader.createString(parcel, header);
                            break;
                        }
                        case '\u0005': {
                            timestamp = SafeParcelReader.readLong(parcel, header);
                            break;
                        }
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new EventParcel(name, params, origin, timestamp);
            }
            case 17: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0002': {
                            bundle = SafeParcelReader.createBundle(parcel, header);
                            break;
                        }
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new ParamsParcel(bundle);
            }
            case 16: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0001': {
                            bundle = SafeParcelReader.createBundle(parcel, header);
                            break;
                        }
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new BundleParcel(bundle);
            }
            case 15: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                long creationTime = 0L;
                long triggerTimeout = 0L;
                long timeToLive = 0L;
                boolean active = false;
                String name = null;
                String origin = null;
                PropertyParcel property = null;
                String triggerName = null;
                EventParcel timedOutEvent = null;
                EventParcel triggeredEvent = null;
                EventParcel expiredEvent = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0002': {
                            name = SafeParcelReader.createString(parcel, header);
                            break;
                        }
                        case '\u0003': {
                            origin = SafeParcelReader.createString(parcel, header);
                            break;
                        }
                        case '\u0004': {
                            property = SafeParcelReader.createParcelable(
                                    parcel, header, PropertyParcel.CREATOR);
                            break;
                        }
                        case '\u0005': {
                            creationTime = SafeParcelReader.readLong(parcel, header);
                            break;
                        }
                        case '\u0006': {
                            active = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        }
                        case '\u0007': {
                            triggerName = SafeParcelReader.createString(parcel, header);
                            break;
                        }
                        case '\b': {
                            timedOutEvent = SafeParcelReader.createParcelable(
                                    parcel, header, EventParcel.CREATOR);
                            break;
                        }
                        case '\t': {
                            triggerTimeout = SafeParcelReader.readLong(parcel, header);
                            break;
                        }
                        case '\n': {
                            triggeredEvent = SafeParcelReader.createParcelable(
                                    parcel, header, EventParcel.CREATOR);
                            break;
                        }
                        case '\u000b': {
                            timeToLive = SafeParcelReader.readLong(parcel, header);
                            break;
                        }
                        case '\f': {
                            expiredEvent = SafeParcelReader.createParcelable(
                                    parcel, header, EventParcel.CREATOR);
                            break;
                        }
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new ConditionalParcel(name, origin, property, creationTime, active, triggerName,
                        timedOutEvent, triggerTimeout, triggeredEvent, timeToLive, expiredEvent);
            }
            case 14: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                float confidence = 0.0f;
                boolean vertical = false;
                TextWordParcel[] words = null;
                RotatedRectParcel boundingBox = null;
                RotatedRectParcel secondBox = null;
                String value = null;
                String language = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0002': {
                            words = SafeParcelReader.createTypedArray(
                                    parcel, header, TextWordParcel.CREATOR);
                            break;
                        }
                        case '\u0003': {
                            boundingBox = SafeParcelReader.createParcelable(
                                    parcel, header, RotatedRectParcel.CREATOR);
                            break;
                        }
                        case '\u0004': {
                            secondBox = SafeParcelReader.createParcelable(
                                    parcel, header, RotatedRectParcel.CREATOR);
                            break;
                        }
                        case '\u0005': {
                            value = SafeParcelReader.createString(parcel, header);
                            break;
                        }
                        case '\u0006': {
                            confidence = SafeParcelReader.readFloat(parcel, header);
                            break;
                        }
                        case '\u0007': {
                            language = SafeParcelReader.createString(parcel, header);
                            break;
                        }
                        case '\b': {
                            vertical = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        }
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new TextLineParcel(words, boundingBox, secondBox, value, confidence, language, vertical);
            }
            case 13: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String value = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0002': {
                            value = SafeParcelReader.createString(parcel, header);
                            break;
                        }
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new TextValueParcel(value);
            }
            case 12: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                while (parcel.dataPosition() < end) {
                    SafeParcelReader.skipUnknownField(parcel, parcel.readInt());
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new TextWordParcel();
            }
            case 11: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String value = null;
                ArrayList blocks = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0001': {
                            value = SafeParcelReader.createString(parcel, header);
                            break;
                        }
                        case '\u0002': {
                            blocks = SafeParcelReader.createTypedList(parcel, header, RecognizedBlock.CREATOR);
                            break;
                        }
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new RecognizedText(value, blocks);
            }
            case 10: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String value = null;
                Rect rect = null;
                ArrayList cornerPoints = null;
                String language = null;
                ArrayList elements = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0001': {
                            value = SafeParcelReader.createString(parcel, header);
                            break;
                        }
                        case '\u0002': {
                            rect = SafeParcelReader.createParcelable(parcel, header, Rect.CREATOR);
                            break;
                        }
                        case '\u0003': {
                            cornerPoints = SafeParcelReader.createTypedList(parcel, header, Point.CREATOR);
                            break;
                        }
                        case '\u0004': {
                            language = SafeParcelReader.createString(parcel, header);
                            break;
                        }
                        case '\u0005': {
                            elements = SafeParcelReader.createTypedList(parcel, header, RecognizedElement.CREATOR);
                            break;
                        }
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new RecognizedLine(value, rect, cornerPoints, language, elements);
            }
            case 9: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String value = null;
                Rect rect = null;
                ArrayList cornerPoints = null;
                String language = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0001': {
                            value = SafeParcelReader.createString(parcel, header);
                            break;
                        }
                        case '\u0002': {
                            rect = SafeParcelReader.createParcelable(parcel, header, Rect.CREATOR);
                            break;
                        }
                        case '\u0003': {
                            cornerPoints = SafeParcelReader.createTypedList(parcel, header, Point.CREATOR);
                            break;
                        }
                        case '\u0004': {
                            language = SafeParcelReader.createString(parcel, header);
                            break;
                        }
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new RecognizedElement(value, rect, cornerPoints, language);
            }
            case 8: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String value = null;
                Rect rect = null;
                ArrayList cornerPoints = null;
                String language = null;
                ArrayList lines = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0001': {
                            value = SafeParcelReader.createString(parcel, header);
                            break;
                        }
                        case '\u0002': {
                            rect = SafeParcelReader.createParcelable(parcel, header, Rect.CREATOR);
                            break;
                        }
                        case '\u0003': {
                            cornerPoints = SafeParcelReader.createTypedList(parcel, header, Point.CREATOR);
                            break;
                        }
                        case '\u0004': {
                            language = SafeParcelReader.createString(parcel, header);
                            break;
                        }
                        case '\u0005': {
                            lines = SafeParcelReader.createTypedList(parcel, header, RecognizedLine.CREATOR);
                            break;
                        }
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new RecognizedBlock(value, rect, cornerPoints, language, lines);
            }
            case 7: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                long timestamp = 0L;
                int width = 0;
                int height = 0;
                int id = 0;
                int rotation = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0001': {
                            width = SafeParcelReader.readInt(parcel, header);
                            break;
                        }
                        case '\u0002': {
                            height = SafeParcelReader.readInt(parcel, header);
                            break;
                        }
                        case '\u0003': {
                            id = SafeParcelReader.readInt(parcel, header);
                            break;
                        }
                        case '\u0004': {
                            rotation = SafeParcelReader.readInt(parcel, header);
                            break;
                        }
                        case '\u0005': {
                            timestamp = SafeParcelReader.readLong(parcel, header);
                            break;
                        }
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new FrameInfoParcel(width, height, id, rotation, timestamp);
            }
            case 6: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                float confidence = 0.0f;
                int firstValue = 0;
                boolean vertical = false;
                int secondValue = 0;
                int thirdValue = 0;
                TextLineParcel[] lines = null;
                RotatedRectParcel boundingBox = null;
                RotatedRectParcel secondBox = null;
                RotatedRectParcel thirdBox = null;
                String value = null;
                String language = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0002': {
                            lines = SafeParcelReader.createTypedArray(
                                    parcel, header, TextLineParcel.CREATOR);
                            break;
                        }
                        case '\u0003': {
                            boundingBox = SafeParcelReader.createParcelable(
                                    parcel, header, RotatedRectParcel.CREATOR);
                            break;
                        }
                        case '\u0004': {
                            secondBox = SafeParcelReader.createParcelable(
                                    parcel, header, RotatedRectParcel.CREATOR);
                            break;
                        }
                        case '\u0005': {
                            thirdBox = SafeParcelReader.createParcelable(
                                    parcel, header, RotatedRectParcel.CREATOR);
                            break;
                        }
                        case '\u0006': {
                            value = SafeParcelReader.createString(parcel, header);
                            break;
                        }
                        case '\u0007': {
                            confidence = SafeParcelReader.readFloat(parcel, header);
                            break;
                        }
                        case '\b': {
                            language = SafeParcelReader.createString(parcel, header);
                            break;
                        }
                        case '\t': {
                            firstValue = SafeParcelReader.readInt(parcel, header);
                            break;
                        }
                        case '\n': {
                            vertical = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        }
                        case '\u000b': {
                            secondValue = SafeParcelReader.readInt(parcel, header);
                            break;
                        }
                        case '\f': {
                            thirdValue = SafeParcelReader.readInt(parcel, header);
                            break;
                        }
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new TextBlockParcel(lines, boundingBox, secondBox, thirdBox, value, confidence, language,
                        firstValue, vertical, secondValue, thirdValue);
            }
            case 5: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                float angle = 0.0f;
                int left = 0;
                int top = 0;
                int width = 0;
                int height = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0002': {
                            left = SafeParcelReader.readInt(parcel, header);
                            break;
                        }
                        case '\u0003': {
                            top = SafeParcelReader.readInt(parcel, header);
                            break;
                        }
                        case '\u0004': {
                            width = SafeParcelReader.readInt(parcel, header);
                            break;
                        }
                        case '\u0005': {
                            height = SafeParcelReader.readInt(parcel, header);
                            break;
                        }
                        case '\u0006': {
                            angle = SafeParcelReader.readFloat(parcel, header);
                            break;
                        }
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new RotatedRectParcel(angle, left, top, width, height);
            }
            case 4: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                long timestamp = 0L;
                int width = 0;
                int height = 0;
                int id = 0;
                int rotation = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0002': {
                            width = SafeParcelReader.readInt(parcel, header);
                            break;
                        }
                        case '\u0003': {
                            height = SafeParcelReader.readInt(parcel, header);
                            break;
                        }
                        case '\u0004': {
                            id = SafeParcelReader.readInt(parcel, header);
                            break;
                        }
                        case '\u0005': {
                            timestamp = SafeParcelReader.readLong(parcel, header);
                            break;
                        }
                        case '\u0006': {
                            rotation = SafeParcelReader.readInt(parcel, header);
                            break;
                        }
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new FrameParcel(width, height, id, rotation, timestamp);
            }
            case 3: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                long timestamp = 0L;
                int width = 0;
                int height = 0;
                int id = 0;
                int rotation = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0002': {
                            width = SafeParcelReader.readInt(parcel, header);
                            break;
                        }
                        case '\u0003': {
                            height = SafeParcelReader.readInt(parcel, header);
                            break;
                        }
                        case '\u0004': {
                            id = SafeParcelReader.readInt(parcel, header);
                            break;
                        }
                        case '\u0005': {
                            timestamp = SafeParcelReader.readLong(parcel, header);
                            break;
                        }
                        case '\u0006': {
                            rotation = SafeParcelReader.readInt(parcel, header);
                            break;
                        }
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new FrameSizeParcel(width, height, id, rotation, timestamp);
            }
            case 2: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                PointF point = null;
                int type = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0001': {
                            type = SafeParcelReader.readInt(parcel, header);
                            break;
                        }
                        case '\u0002': {
                            point = SafeParcelReader.createParcelable(parcel, header, PointF.CREATOR);
                            break;
                        }
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new TypedPointParcel(point, type);
            }
            case 1: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int version = 0;
                float x = 0.0f;
                float y = 0.0f;
                int type = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0001': {
                            version = SafeParcelReader.readInt(parcel, header);
                            break;
                        }
                        case '\u0002': {
                            x = SafeParcelReader.readFloat(parcel, header);
                            break;
                        }
                        case '\u0003': {
                            y = SafeParcelReader.readFloat(parcel, header);
                            break;
                        }
                        case '\u0004': {
                            type = SafeParcelReader.readInt(parcel, header);
                            break;
                        }
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new PointEntryParcel(version, x, y, type);
            }
            case 0: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                float firstAngle = 0.0f;
                float secondAngle = 0.0f;
                float thirdAngle = 0.0f;
                float leftEyeOpen = 0.0f;
                float rightEyeOpen = 0.0f;
                float smiling = 0.0f;
                float confidence = 0.0f;
                int id = 0;
                Rect rect = null;
                ArrayList landmarks = null;
                ArrayList contours = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0001': {
                            id = SafeParcelReader.readInt(parcel, header);
                            break;
                        }
                        case '\u0002': {
                            rect = SafeParcelReader.createParcelable(parcel, header, Rect.CREATOR);
                            break;
                        }
                        case '\u0003': {
                            firstAngle = SafeParcelReader.readFloat(parcel, header);
                            break;
                        }
                        case '\u0004': {
                            secondAngle = SafeParcelReader.readFloat(parcel, header);
                            break;
                        }
                        case '\u0005': {
                            thirdAngle = SafeParcelReader.readFloat(parcel, header);
                            break;
                        }
                        case '\u0006': {
                            leftEyeOpen = SafeParcelReader.readFloat(parcel, header);
                            break;
                        }
                        case '\u0007': {
                            rightEyeOpen = SafeParcelReader.readFloat(parcel, header);
                            break;
                        }
                        case '\b': {
                            smiling = SafeParcelReader.readFloat(parcel, header);
                            break;
                        }
                        case '\t': {
                            confidence = SafeParcelReader.readFloat(parcel, header);
                            break;
                        }
                        case '\n': {
                            landmarks = SafeParcelReader.createTypedList(parcel, header, TypedPointParcel.CREATOR);
                            break;
                        }
                        case '\u000b': {
                            contours = SafeParcelReader.createTypedList(parcel, header, ContourParcel.CREATOR);
                            break;
                        }
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new FaceDetailsParcel(id, rect, firstAngle, secondAngle, thirdAngle, leftEyeOpen,
                        rightEyeOpen, smiling, confidence, landmarks, contours);
            }
            default:
        }
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int version = 0;
        float x = 0.0f;
        float y = 0.0f;
        int type = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case '\u0001': {
                    version = SafeParcelReader.readInt(parcel, header);
                    break;
                }
                case '\u0002': {
                    x = SafeParcelReader.readFloat(parcel, header);
                    break;
                }
                case '\u0003': {
                    y = SafeParcelReader.readFloat(parcel, header);
                    break;
                }
                case '\u0004': {
                    type = SafeParcelReader.readInt(parcel, header);
                    break;
                }
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new LandmarkParcel(version, x, y, type);
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.kind) {
            default: {
                return new LandmarkParcel[size];
            }
            case 28: {
                return new FaceParcel[size];
            }
            case 27: {
                return new PointsParcel[size];
            }
            case 26: {
                return new ResponseHolderParcel[size];
            }
            case 25: {
                return new RequestHolderParcel[size];
            }
            case 24: {
                return new StringListParcel[size];
            }
            case 23: {
                return new IntentResultParcel[size];
            }
            case 22: {
                return new ByteArraysParcel[size];
            }
            case 21: {
                return new AppInfoParcel[size];
            }
            case 20: {
                return new PropertyParcel[size];
            }
            case 19: {
                return new IdEntryParcel[size];
            }
            case 18: {
                return new EventParcel[size];
            }
            case 17: {
                return new ParamsParcel[size];
            }
            case 16: {
                return new BundleParcel[size];
            }
            case 15: {
                return new ConditionalParcel[size];
            }
            case 14: {
                return new TextLineParcel[size];
            }
            case 13: {
                return new TextValueParcel[size];
            }
            case 12: {
                return new TextWordParcel[size];
            }
            case 11: {
                return new RecognizedText[size];
            }
            case 10: {
                return new RecognizedLine[size];
            }
            case 9: {
                return new RecognizedElement[size];
            }
            case 8: {
                return new RecognizedBlock[size];
            }
            case 7: {
                return new FrameInfoParcel[size];
            }
            case 6: {
                return new TextBlockParcel[size];
            }
            case 5: {
                return new RotatedRectParcel[size];
            }
            case 4: {
                return new FrameParcel[size];
            }
            case 3: {
                return new FrameSizeParcel[size];
            }
            case 2: {
                return new TypedPointParcel[size];
            }
            case 1: {
                return new PointEntryParcel[size];
            }
            case 0:
        }
        return new FaceDetailsParcel[size];
    }
}
