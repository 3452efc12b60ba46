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
import app.util4.BundleParcelUtil;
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
                int end = BundleParcelUtil.readObjectEnd(parcel);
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
                            version = BundleParcelUtil.readInt(parcel, header);
                            break;
                        }
                        case '\u0002': {
                            faceId = BundleParcelUtil.readInt(parcel, header);
                            break;
                        }
                        case '\u0003': {
                            centerX = BundleParcelUtil.readFloat(parcel, header);
                            break;
                        }
                        case '\u0004': {
                            centerY = BundleParcelUtil.readFloat(parcel, header);
                            break;
                        }
                        case '\u0005': {
                            width = BundleParcelUtil.readFloat(parcel, header);
                            break;
                        }
                        case '\u0006': {
                            height = BundleParcelUtil.readFloat(parcel, header);
                            break;
                        }
                        case '\u0007': {
                            eulerY = BundleParcelUtil.readFloat(parcel, header);
                            break;
                        }
                        case '\b': {
                            eulerZ = BundleParcelUtil.readFloat(parcel, header);
                            break;
                        }
                        case '\t': {
                            landmarkParcelArray = (LandmarkParcel[]) BundleParcelUtil.readTypedArray(
                                    parcel, header, LandmarkParcel.CREATOR);
                            break;
                        }
                        case '\n': {
                            leftEyeOpen = BundleParcelUtil.readFloat(parcel, header);
                            break;
                        }
                        case '\u000b': {
                            rightEyeOpen = BundleParcelUtil.readFloat(parcel, header);
                            break;
                        }
                        case '\f': {
                            smiling = BundleParcelUtil.readFloat(parcel, header);
                            break;
                        }
                        case '\r': {
                            contourArray = (PointsParcel[]) BundleParcelUtil.readTypedArray(
                                    parcel, header, PointsParcel.CREATOR);
                            break;
                        }
                        case '\u000e': {
                            eulerX = BundleParcelUtil.readFloat(parcel, header);
                            break;
                        }
                        case '\u000f': {
                            confidence = BundleParcelUtil.readFloat(parcel, header);
                            break;
                        }
                        default:
                            BundleParcelUtil.skipField(parcel, header);
                            break;
                    }
                }
                BundleParcelUtil.ensureAtEnd(parcel, end);
                return new FaceParcel(version, faceId, centerX, centerY, width, height, eulerY, eulerZ, eulerX,
                        landmarkParcelArray, leftEyeOpen, rightEyeOpen, smiling, contourArray, confidence);
            }
            case 27: {
                int end = BundleParcelUtil.readObjectEnd(parcel);
                PointF[] points = null;
                int type = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0002': {
                            points = (PointF[]) BundleParcelUtil.readTypedArray(parcel, header, PointF.CREATOR);
                            break;
                        }
                        case '\u0003': {
                            type = BundleParcelUtil.readInt(parcel, header);
                            break;
                        }
                        default:
                            BundleParcelUtil.skipField(parcel, header);
                            break;
                    }
                }
                BundleParcelUtil.ensureAtEnd(parcel, end);
                return new PointsParcel(type, points);
            }
            case 26: {
                int end = BundleParcelUtil.readObjectEnd(parcel);
                int version = 0;
                StatusParcel statusParcel = null;
                MediaResponseParcel response = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0001': {
                            version = BundleParcelUtil.readInt(parcel, header);
                            break;
                        }
                        case '\u0002': {
                            statusParcel = (StatusParcel) BundleParcelUtil.readParcelable(
                                    parcel, header, StatusParcel.CREATOR);
                            break;
                        }
                        case '\u0003': {
                            response = (MediaResponseParcel) BundleParcelUtil.readParcelable(
                                    parcel, header, MediaResponseParcel.CREATOR);
                            break;
                        }
                        default:
                            BundleParcelUtil.skipField(parcel, header);
                            break;
                    }
                }
                BundleParcelUtil.ensureAtEnd(parcel, end);
                return new ResponseHolderParcel(version, statusParcel, response);
            }
            case 25: {
                int end = BundleParcelUtil.readObjectEnd(parcel);
                int version = 0;
                MediaRequestParcel request = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0001': {
                            version = BundleParcelUtil.readInt(parcel, header);
                            break;
                        }
                        case '\u0002': {
                            request = (MediaRequestParcel) BundleParcelUtil.readParcelable(
                                    parcel, header, MediaRequestParcel.CREATOR);
                            break;
                        }
                        default:
                            BundleParcelUtil.skipField(parcel, header);
                            break;
                    }
                }
                BundleParcelUtil.ensureAtEnd(parcel, end);
                return new RequestHolderParcel(version, request);
            }
            case 24: {
                int end = BundleParcelUtil.readObjectEnd(parcel);
                ArrayList<String> names = null;
                String value = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0001': {
                            int size = BundleParcelUtil.readFieldSize(parcel, header);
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
                            value = BundleParcelUtil.readString(parcel, header);
                            break;
                        }
                        default:
                            BundleParcelUtil.skipField(parcel, header);
                            break;
                    }
                }
                BundleParcelUtil.ensureAtEnd(parcel, end);
                return new StringListParcel(names, value);
            }
            case 23: {
                int end = BundleParcelUtil.readObjectEnd(parcel);
                int version = 0;
                int code = 0;
                Intent intent = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0001': {
                            version = BundleParcelUtil.readInt(parcel, header);
                            break;
                        }
                        case '\u0002': {
                            code = BundleParcelUtil.readInt(parcel, header);
                            break;
                        }
                        case '\u0003': {
                            intent = (Intent) BundleParcelUtil.readParcelable(parcel, header, Intent.CREATOR);
                            break;
                        }
                        default:
                            BundleParcelUtil.skipField(parcel, header);
                            break;
                    }
                }
                BundleParcelUtil.ensureAtEnd(parcel, end);
                return new IntentResultParcel(version, code, intent);
            }
            case 22: {
                int end = BundleParcelUtil.readObjectEnd(parcel);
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
                            name = BundleParcelUtil.readString(parcel, header);
                            break;
                        }
                        case '\u0003': {
                            bytes = BundleParcelUtil.readByteArray(parcel, header);
                            break;
                        }
                        case '\u0004': {
                            firstArrays = BundleParcelUtil.readByteArrayArray(parcel, header);
                            break;
                        }
                        case '\u0005': {
                            secondArrays = BundleParcelUtil.readByteArrayArray(parcel, header);
                            break;
                        }
                        case '\u0006': {
                            thirdArrays = BundleParcelUtil.readByteArrayArray(parcel, header);
                            break;
                        }
                        case '\u0007': {
                            fourthArrays = BundleParcelUtil.readByteArrayArray(parcel, header);
                            break;
                        }
                        case '\b': {
                            intArray = BundleParcelUtil.readIntArray(parcel, header);
                            break;
                        }
                        case '\t': {
                            fifthArrays = BundleParcelUtil.readByteArrayArray(parcel, header);
                            break;
                        }
                        default:
                            BundleParcelUtil.skipField(parcel, header);
                            break;
                    }
                }
                BundleParcelUtil.ensureAtEnd(parcel, end);
                return new ByteArraysParcel(name, bytes, firstArrays, secondArrays, thirdArrays, fourthArrays,
                        intArray, fifthArrays);
            }
            case 21: {
                int end = BundleParcelUtil.readObjectEnd(parcel);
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
                            id = BundleParcelUtil.readString(parcel, header);
                            break;
                        }
                        case '\u0003': {
                            secondId = BundleParcelUtil.readString(parcel, header);
                            break;
                        }
                        case '\u0004': {
                            versionName = BundleParcelUtil.readString(parcel, header);
                            break;
                        }
                        case '\u0005': {
                            source = BundleParcelUtil.readString(parcel, header);
                            break;
                        }
                        case '\u0006': {
                            primaryTime = BundleParcelUtil.readLong(parcel, header);
                            break;
                        }
                        case '\u0007': {
                            secondaryTime = BundleParcelUtil.readLong(parcel, header);
                            break;
                        }
                        case '\b': {
                            label = BundleParcelUtil.readString(parcel, header);
                            break;
                        }
                        case '\t': {
                            enabled = BundleParcelUtil.readBoolean(parcel, header);
                            break;
                        }
                        case '\n': {
                            flagged = BundleParcelUtil.readBoolean(parcel, header);
                            break;
                        }
                        case '\u000b': {
                            versionCode = BundleParcelUtil.readLong(parcel, header);
                            break;
                        }
                        case '\f': {
                            installerName = BundleParcelUtil.readString(parcel, header);
                            break;
                        }
                        case '\r': {
                            firstTimestamp = BundleParcelUtil.readLong(parcel, header);
                            break;
                        }
                        case '\u000e': {
                            secondTimestamp = BundleParcelUtil.readLong(parcel, header);
                            break;
                        }
                        case '\u000f': {
                            mode = BundleParcelUtil.readInt(parcel, header);
                            break;
                        }
                        case '\u0010': {
                            allowed = BundleParcelUtil.readBoolean(parcel, header);
                            break;
                        }
                        case '\u0012': {
                            restricted = BundleParcelUtil.readBoolean(parcel, header);
                            break;
                        }
                        case '\u0013': {
                            extraId = BundleParcelUtil.readString(parcel, header);
                            break;
                        }
                        case '\u0015': {
                            int size = BundleParcelUtil.readFieldSize(parcel, header);
                            if (size == 0) {
                                optionalFlag = null;
                                break;
                            }
                            BundleParcelUtil.checkFieldSize(parcel, size, 4);
                            optionalFlag = parcel.readInt() != 0;
                            break;
                        }
                        case '\u0016': {
                            thirdTimestamp = BundleParcelUtil.readLong(parcel, header);
                            break;
                        }
                        case '\u0017': {
                            int size = BundleParcelUtil.readFieldSize(parcel, header);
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
                            channel = BundleParcelUtil.readString(parcel, header);
                            break;
                        }
                        case '\u0019': {
                            consent = BundleParcelUtil.readString(parcel, header);
                            break;
                        }
                        case '\u001a': {
                            region = BundleParcelUtil.readString(parcel, header);
                            break;
                        }
                        case '\u001b': {
                            sessionId = BundleParcelUtil.readString(parcel, header);
                            break;
                        }
                        case '\u001c': {
                            limited = BundleParcelUtil.readBoolean(parcel, header);
                            break;
                        }
                        case '\u001d': {
                            fourthTimestamp = BundleParcelUtil.readLong(parcel, header);
                            break;
                        }
                        case '\u001e': {
                            level = BundleParcelUtil.readInt(parcel, header);
                            break;
                        }
                        case '\u001f': {
                            settings = BundleParcelUtil.readString(parcel, header);
                            break;
                        }
                        case ' ': {
                            scope = BundleParcelUtil.readInt(parcel, header);
                            break;
                        }
                        case '\"': {
                            fifthTimestamp = BundleParcelUtil.readLong(parcel, header);
                            break;
                        }
                        case '#': {
                            token = BundleParcelUtil.readString(parcel, header);
                            break;
                        }
                        case '$': {
                            parameters = BundleParcelUtil.readString(parcel, header);
                            break;
                        }
                        default:
                            BundleParcelUtil.skipField(parcel, header);
                            break;
                    }
                }
                BundleParcelUtil.ensureAtEnd(parcel, end);
                return new AppInfoParcel(id, secondId, versionName, source, primaryTime, secondaryTime, label,
                        enabled, flagged, versionCode, installerName, firstTimestamp, secondTimestamp, mode, allowed,
                        restricted, extraId, optionalFlag, thirdTimestamp, names, channel, consent, region, sessionId,
                        limited, fourthTimestamp, level, settings, scope, fifthTimestamp, token, parameters);
            }
            case 20: {
                int end = BundleParcelUtil.readObjectEnd(parcel);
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
                            version = BundleParcelUtil.readInt(parcel, header);
                            break;
                        }
                        case '\u0002': {
                            name = BundleParcelUtil.readString(parcel, header);
                            break;
                        }
                        case '\u0003': {
                            timestamp = BundleParcelUtil.readLong(parcel, header);
                            break;
                        }
                        case '\u0004': {
                            int size = BundleParcelUtil.readFieldSize(parcel, header);
                            if (size == 0) {
                                longValue = null;
                                break;
                            }
                            BundleParcelUtil.checkFieldSize(parcel, size, 8);
                            longValue = parcel.readLong();
                            break;
                        }
                        case '\u0005': {
                            int size = BundleParcelUtil.readFieldSize(parcel, header);
                            if (size == 0) {
                                floatValue = null;
                                break;
                            }
                            BundleParcelUtil.checkFieldSize(parcel, size, 4);
                            floatValue = parcel.readFloat();
                            break;
                        }
                        case '\u0006': {
                            stringValue = BundleParcelUtil.readString(parcel, header);
                            break;
                        }
                        case '\u0007': {
                            origin = BundleParcelUtil.readString(parcel, header);
                            break;
                        }
                        case '\b': {
                            int size = BundleParcelUtil.readFieldSize(parcel, header);
                            if (size == 0) {
                                doubleValue = null;
                                break;
                            }
                            BundleParcelUtil.checkFieldSize(parcel, size, 8);
                            doubleValue = parcel.readDouble();
                            break;
                        }
                        default:
                            BundleParcelUtil.skipField(parcel, header);
                            break;
                    }
                }
                BundleParcelUtil.ensureAtEnd(parcel, end);
                return new PropertyParcel(version, name, timestamp, longValue, floatValue, stringValue, origin,
                        doubleValue);
            }
            case 19: {
                int end = BundleParcelUtil.readObjectEnd(parcel);
                String name = null;
                long value = 0L;
                int type = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0001': {
                            name = BundleParcelUtil.readString(parcel, header);
                            break;
                        }
                        case '\u0002': {
                            value = BundleParcelUtil.readLong(parcel, header);
                            break;
                        }
                        case '\u0003': {
                            type = BundleParcelUtil.readInt(parcel, header);
                            break;
                        }
                        default:
                            BundleParcelUtil.skipField(parcel, header);
                            break;
                    }
                }
                BundleParcelUtil.ensureAtEnd(parcel, end);
                return new IdEntryParcel(type, name, value);
            }
            case 18: {
                int end = BundleParcelUtil.readObjectEnd(parcel);
                long timestamp = 0L;
                String name = null;
                ParamsParcel params = null;
                String origin = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0002': {
                            name = BundleParcelUtil.readString(parcel, header);
                            break;
                        }
                        case '\u0003': {
                            params = (ParamsParcel) BundleParcelUtil.readParcelable(
                                    parcel, header, ParamsParcel.CREATOR);
                            break;
                        }
                        case '\u0004': {
                            origin = BundleParcelUtil.readString(parcel, header);
                            break;
                        }
                        case '\u0005': {
                            timestamp = BundleParcelUtil.readLong(parcel, header);
                            break;
                        }
                        default:
                            BundleParcelUtil.skipField(parcel, header);
                            break;
                    }
                }
                BundleParcelUtil.ensureAtEnd(parcel, end);
                return new EventParcel(name, params, origin, timestamp);
            }
            case 17: {
                int end = BundleParcelUtil.readObjectEnd(parcel);
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0002': {
                            bundle = BundleParcelUtil.readBundle(parcel, header);
                            break;
                        }
                        default:
                            BundleParcelUtil.skipField(parcel, header);
                            break;
                    }
                }
                BundleParcelUtil.ensureAtEnd(parcel, end);
                return new ParamsParcel(bundle);
            }
            case 16: {
                int end = BundleParcelUtil.readObjectEnd(parcel);
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0001': {
                            bundle = BundleParcelUtil.readBundle(parcel, header);
                            break;
                        }
                        default:
                            BundleParcelUtil.skipField(parcel, header);
                            break;
                    }
                }
                BundleParcelUtil.ensureAtEnd(parcel, end);
                return new BundleParcel(bundle);
            }
            case 15: {
                int end = BundleParcelUtil.readObjectEnd(parcel);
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
                            name = BundleParcelUtil.readString(parcel, header);
                            break;
                        }
                        case '\u0003': {
                            origin = BundleParcelUtil.readString(parcel, header);
                            break;
                        }
                        case '\u0004': {
                            property = (PropertyParcel) BundleParcelUtil.readParcelable(
                                    parcel, header, PropertyParcel.CREATOR);
                            break;
                        }
                        case '\u0005': {
                            creationTime = BundleParcelUtil.readLong(parcel, header);
                            break;
                        }
                        case '\u0006': {
                            active = BundleParcelUtil.readBoolean(parcel, header);
                            break;
                        }
                        case '\u0007': {
                            triggerName = BundleParcelUtil.readString(parcel, header);
                            break;
                        }
                        case '\b': {
                            timedOutEvent = (EventParcel) BundleParcelUtil.readParcelable(
                                    parcel, header, EventParcel.CREATOR);
                            break;
                        }
                        case '\t': {
                            triggerTimeout = BundleParcelUtil.readLong(parcel, header);
                            break;
                        }
                        case '\n': {
                            triggeredEvent = (EventParcel) BundleParcelUtil.readParcelable(
                                    parcel, header, EventParcel.CREATOR);
                            break;
                        }
                        case '\u000b': {
                            timeToLive = BundleParcelUtil.readLong(parcel, header);
                            break;
                        }
                        case '\f': {
                            expiredEvent = (EventParcel) BundleParcelUtil.readParcelable(
                                    parcel, header, EventParcel.CREATOR);
                            break;
                        }
                        default:
                            BundleParcelUtil.skipField(parcel, header);
                            break;
                    }
                }
                BundleParcelUtil.ensureAtEnd(parcel, end);
                return new ConditionalParcel(name, origin, property, creationTime, active, triggerName,
                        timedOutEvent, triggerTimeout, triggeredEvent, timeToLive, expiredEvent);
            }
            case 14: {
                int end = BundleParcelUtil.readObjectEnd(parcel);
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
                            words = (TextWordParcel[]) BundleParcelUtil.readTypedArray(
                                    parcel, header, TextWordParcel.CREATOR);
                            break;
                        }
                        case '\u0003': {
                            boundingBox = (RotatedRectParcel) BundleParcelUtil.readParcelable(
                                    parcel, header, RotatedRectParcel.CREATOR);
                            break;
                        }
                        case '\u0004': {
                            secondBox = (RotatedRectParcel) BundleParcelUtil.readParcelable(
                                    parcel, header, RotatedRectParcel.CREATOR);
                            break;
                        }
                        case '\u0005': {
                            value = BundleParcelUtil.readString(parcel, header);
                            break;
                        }
                        case '\u0006': {
                            confidence = BundleParcelUtil.readFloat(parcel, header);
                            break;
                        }
                        case '\u0007': {
                            language = BundleParcelUtil.readString(parcel, header);
                            break;
                        }
                        case '\b': {
                            vertical = BundleParcelUtil.readBoolean(parcel, header);
                            break;
                        }
                        default:
                            BundleParcelUtil.skipField(parcel, header);
                            break;
                    }
                }
                BundleParcelUtil.ensureAtEnd(parcel, end);
                return new TextLineParcel(words, boundingBox, secondBox, value, confidence, language, vertical);
            }
            case 13: {
                int end = BundleParcelUtil.readObjectEnd(parcel);
                String value = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0002': {
                            value = BundleParcelUtil.readString(parcel, header);
                            break;
                        }
                        default:
                            BundleParcelUtil.skipField(parcel, header);
                            break;
                    }
                }
                BundleParcelUtil.ensureAtEnd(parcel, end);
                return new TextValueParcel(value);
            }
            case 12: {
                int end = BundleParcelUtil.readObjectEnd(parcel);
                while (parcel.dataPosition() < end) {
                    BundleParcelUtil.skipField(parcel, parcel.readInt());
                }
                BundleParcelUtil.ensureAtEnd(parcel, end);
                return new TextWordParcel();
            }
            case 11: {
                int end = BundleParcelUtil.readObjectEnd(parcel);
                String value = null;
                ArrayList blocks = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0001': {
                            value = BundleParcelUtil.readString(parcel, header);
                            break;
                        }
                        case '\u0002': {
                            blocks = BundleParcelUtil.readTypedList(parcel, header, RecognizedBlock.CREATOR);
                            break;
                        }
                        default:
                            BundleParcelUtil.skipField(parcel, header);
                            break;
                    }
                }
                BundleParcelUtil.ensureAtEnd(parcel, end);
                return new RecognizedText(value, blocks);
            }
            case 10: {
                int end = BundleParcelUtil.readObjectEnd(parcel);
                String value = null;
                Rect rect = null;
                ArrayList cornerPoints = null;
                String language = null;
                ArrayList elements = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0001': {
                            value = BundleParcelUtil.readString(parcel, header);
                            break;
                        }
                        case '\u0002': {
                            rect = (Rect) BundleParcelUtil.readParcelable(parcel, header, Rect.CREATOR);
                            break;
                        }
                        case '\u0003': {
                            cornerPoints = BundleParcelUtil.readTypedList(parcel, header, Point.CREATOR);
                            break;
                        }
                        case '\u0004': {
                            language = BundleParcelUtil.readString(parcel, header);
                            break;
                        }
                        case '\u0005': {
                            elements = BundleParcelUtil.readTypedList(parcel, header, RecognizedElement.CREATOR);
                            break;
                        }
                        default:
                            BundleParcelUtil.skipField(parcel, header);
                            break;
                    }
                }
                BundleParcelUtil.ensureAtEnd(parcel, end);
                return new RecognizedLine(value, rect, cornerPoints, language, elements);
            }
            case 9: {
                int end = BundleParcelUtil.readObjectEnd(parcel);
                String value = null;
                Rect rect = null;
                ArrayList cornerPoints = null;
                String language = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0001': {
                            value = BundleParcelUtil.readString(parcel, header);
                            break;
                        }
                        case '\u0002': {
                            rect = (Rect) BundleParcelUtil.readParcelable(parcel, header, Rect.CREATOR);
                            break;
                        }
                        case '\u0003': {
                            cornerPoints = BundleParcelUtil.readTypedList(parcel, header, Point.CREATOR);
                            break;
                        }
                        case '\u0004': {
                            language = BundleParcelUtil.readString(parcel, header);
                            break;
                        }
                        default:
                            BundleParcelUtil.skipField(parcel, header);
                            break;
                    }
                }
                BundleParcelUtil.ensureAtEnd(parcel, end);
                return new RecognizedElement(value, rect, cornerPoints, language);
            }
            case 8: {
                int end = BundleParcelUtil.readObjectEnd(parcel);
                String value = null;
                Rect rect = null;
                ArrayList cornerPoints = null;
                String language = null;
                ArrayList lines = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0001': {
                            value = BundleParcelUtil.readString(parcel, header);
                            break;
                        }
                        case '\u0002': {
                            rect = (Rect) BundleParcelUtil.readParcelable(parcel, header, Rect.CREATOR);
                            break;
                        }
                        case '\u0003': {
                            cornerPoints = BundleParcelUtil.readTypedList(parcel, header, Point.CREATOR);
                            break;
                        }
                        case '\u0004': {
                            language = BundleParcelUtil.readString(parcel, header);
                            break;
                        }
                        case '\u0005': {
                            lines = BundleParcelUtil.readTypedList(parcel, header, RecognizedLine.CREATOR);
                            break;
                        }
                        default:
                            BundleParcelUtil.skipField(parcel, header);
                            break;
                    }
                }
                BundleParcelUtil.ensureAtEnd(parcel, end);
                return new RecognizedBlock(value, rect, cornerPoints, language, lines);
            }
            case 7: {
                int end = BundleParcelUtil.readObjectEnd(parcel);
                long timestamp = 0L;
                int width = 0;
                int height = 0;
                int id = 0;
                int rotation = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0001': {
                            width = BundleParcelUtil.readInt(parcel, header);
                            break;
                        }
                        case '\u0002': {
                            height = BundleParcelUtil.readInt(parcel, header);
                            break;
                        }
                        case '\u0003': {
                            id = BundleParcelUtil.readInt(parcel, header);
                            break;
                        }
                        case '\u0004': {
                            rotation = BundleParcelUtil.readInt(parcel, header);
                            break;
                        }
                        case '\u0005': {
                            timestamp = BundleParcelUtil.readLong(parcel, header);
                            break;
                        }
                        default:
                            BundleParcelUtil.skipField(parcel, header);
                            break;
                    }
                }
                BundleParcelUtil.ensureAtEnd(parcel, end);
                return new FrameInfoParcel(width, height, id, rotation, timestamp);
            }
            case 6: {
                int end = BundleParcelUtil.readObjectEnd(parcel);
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
                            lines = (TextLineParcel[]) BundleParcelUtil.readTypedArray(
                                    parcel, header, TextLineParcel.CREATOR);
                            break;
                        }
                        case '\u0003': {
                            boundingBox = (RotatedRectParcel) BundleParcelUtil.readParcelable(
                                    parcel, header, RotatedRectParcel.CREATOR);
                            break;
                        }
                        case '\u0004': {
                            secondBox = (RotatedRectParcel) BundleParcelUtil.readParcelable(
                                    parcel, header, RotatedRectParcel.CREATOR);
                            break;
                        }
                        case '\u0005': {
                            thirdBox = (RotatedRectParcel) BundleParcelUtil.readParcelable(
                                    parcel, header, RotatedRectParcel.CREATOR);
                            break;
                        }
                        case '\u0006': {
                            value = BundleParcelUtil.readString(parcel, header);
                            break;
                        }
                        case '\u0007': {
                            confidence = BundleParcelUtil.readFloat(parcel, header);
                            break;
                        }
                        case '\b': {
                            language = BundleParcelUtil.readString(parcel, header);
                            break;
                        }
                        case '\t': {
                            firstValue = BundleParcelUtil.readInt(parcel, header);
                            break;
                        }
                        case '\n': {
                            vertical = BundleParcelUtil.readBoolean(parcel, header);
                            break;
                        }
                        case '\u000b': {
                            secondValue = BundleParcelUtil.readInt(parcel, header);
                            break;
                        }
                        case '\f': {
                            thirdValue = BundleParcelUtil.readInt(parcel, header);
                            break;
                        }
                        default:
                            BundleParcelUtil.skipField(parcel, header);
                            break;
                    }
                }
                BundleParcelUtil.ensureAtEnd(parcel, end);
                return new TextBlockParcel(lines, boundingBox, secondBox, thirdBox, value, confidence, language,
                        firstValue, vertical, secondValue, thirdValue);
            }
            case 5: {
                int end = BundleParcelUtil.readObjectEnd(parcel);
                float angle = 0.0f;
                int left = 0;
                int top = 0;
                int width = 0;
                int height = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0002': {
                            left = BundleParcelUtil.readInt(parcel, header);
                            break;
                        }
                        case '\u0003': {
                            top = BundleParcelUtil.readInt(parcel, header);
                            break;
                        }
                        case '\u0004': {
                            width = BundleParcelUtil.readInt(parcel, header);
                            break;
                        }
                        case '\u0005': {
                            height = BundleParcelUtil.readInt(parcel, header);
                            break;
                        }
                        case '\u0006': {
                            angle = BundleParcelUtil.readFloat(parcel, header);
                            break;
                        }
                        default:
                            BundleParcelUtil.skipField(parcel, header);
                            break;
                    }
                }
                BundleParcelUtil.ensureAtEnd(parcel, end);
                return new RotatedRectParcel(angle, left, top, width, height);
            }
            case 4: {
                int end = BundleParcelUtil.readObjectEnd(parcel);
                long timestamp = 0L;
                int width = 0;
                int height = 0;
                int id = 0;
                int rotation = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0002': {
                            width = BundleParcelUtil.readInt(parcel, header);
                            break;
                        }
                        case '\u0003': {
                            height = BundleParcelUtil.readInt(parcel, header);
                            break;
                        }
                        case '\u0004': {
                            id = BundleParcelUtil.readInt(parcel, header);
                            break;
                        }
                        case '\u0005': {
                            timestamp = BundleParcelUtil.readLong(parcel, header);
                            break;
                        }
                        case '\u0006': {
                            rotation = BundleParcelUtil.readInt(parcel, header);
                            break;
                        }
                        default:
                            BundleParcelUtil.skipField(parcel, header);
                            break;
                    }
                }
                BundleParcelUtil.ensureAtEnd(parcel, end);
                return new FrameParcel(width, height, id, rotation, timestamp);
            }
            case 3: {
                int end = BundleParcelUtil.readObjectEnd(parcel);
                long timestamp = 0L;
                int width = 0;
                int height = 0;
                int id = 0;
                int rotation = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0002': {
                            width = BundleParcelUtil.readInt(parcel, header);
                            break;
                        }
                        case '\u0003': {
                            height = BundleParcelUtil.readInt(parcel, header);
                            break;
                        }
                        case '\u0004': {
                            id = BundleParcelUtil.readInt(parcel, header);
                            break;
                        }
                        case '\u0005': {
                            timestamp = BundleParcelUtil.readLong(parcel, header);
                            break;
                        }
                        case '\u0006': {
                            rotation = BundleParcelUtil.readInt(parcel, header);
                            break;
                        }
                        default:
                            BundleParcelUtil.skipField(parcel, header);
                            break;
                    }
                }
                BundleParcelUtil.ensureAtEnd(parcel, end);
                return new FrameSizeParcel(width, height, id, rotation, timestamp);
            }
            case 2: {
                int end = BundleParcelUtil.readObjectEnd(parcel);
                PointF point = null;
                int type = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0001': {
                            type = BundleParcelUtil.readInt(parcel, header);
                            break;
                        }
                        case '\u0002': {
                            point = (PointF) BundleParcelUtil.readParcelable(parcel, header, PointF.CREATOR);
                            break;
                        }
                        default:
                            BundleParcelUtil.skipField(parcel, header);
                            break;
                    }
                }
                BundleParcelUtil.ensureAtEnd(parcel, end);
                return new TypedPointParcel(point, type);
            }
            case 1: {
                int end = BundleParcelUtil.readObjectEnd(parcel);
                int version = 0;
                float x = 0.0f;
                float y = 0.0f;
                int type = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0001': {
                            version = BundleParcelUtil.readInt(parcel, header);
                            break;
                        }
                        case '\u0002': {
                            x = BundleParcelUtil.readFloat(parcel, header);
                            break;
                        }
                        case '\u0003': {
                            y = BundleParcelUtil.readFloat(parcel, header);
                            break;
                        }
                        case '\u0004': {
                            type = BundleParcelUtil.readInt(parcel, header);
                            break;
                        }
                        default:
                            BundleParcelUtil.skipField(parcel, header);
                            break;
                    }
                }
                BundleParcelUtil.ensureAtEnd(parcel, end);
                return new PointEntryParcel(version, x, y, type);
            }
            case 0: {
                int end = BundleParcelUtil.readObjectEnd(parcel);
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
                            id = BundleParcelUtil.readInt(parcel, header);
                            break;
                        }
                        case '\u0002': {
                            rect = (Rect) BundleParcelUtil.readParcelable(parcel, header, Rect.CREATOR);
                            break;
                        }
                        case '\u0003': {
                            firstAngle = BundleParcelUtil.readFloat(parcel, header);
                            break;
                        }
                        case '\u0004': {
                            secondAngle = BundleParcelUtil.readFloat(parcel, header);
                            break;
                        }
                        case '\u0005': {
                            thirdAngle = BundleParcelUtil.readFloat(parcel, header);
                            break;
                        }
                        case '\u0006': {
                            leftEyeOpen = BundleParcelUtil.readFloat(parcel, header);
                            break;
                        }
                        case '\u0007': {
                            rightEyeOpen = BundleParcelUtil.readFloat(parcel, header);
                            break;
                        }
                        case '\b': {
                            smiling = BundleParcelUtil.readFloat(parcel, header);
                            break;
                        }
                        case '\t': {
                            confidence = BundleParcelUtil.readFloat(parcel, header);
                            break;
                        }
                        case '\n': {
                            landmarks = BundleParcelUtil.readTypedList(parcel, header, TypedPointParcel.CREATOR);
                            break;
                        }
                        case '\u000b': {
                            contours = BundleParcelUtil.readTypedList(parcel, header, ContourParcel.CREATOR);
                            break;
                        }
                        default:
                            BundleParcelUtil.skipField(parcel, header);
                            break;
                    }
                }
                BundleParcelUtil.ensureAtEnd(parcel, end);
                return new FaceDetailsParcel(id, rect, firstAngle, secondAngle, thirdAngle, leftEyeOpen,
                        rightEyeOpen, smiling, confidence, landmarks, contours);
            }
            default:
        }
        int end = BundleParcelUtil.readObjectEnd(parcel);
        int version = 0;
        float x = 0.0f;
        float y = 0.0f;
        int type = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case '\u0001': {
                    version = BundleParcelUtil.readInt(parcel, header);
                    break;
                }
                case '\u0002': {
                    x = BundleParcelUtil.readFloat(parcel, header);
                    break;
                }
                case '\u0003': {
                    y = BundleParcelUtil.readFloat(parcel, header);
                    break;
                }
                case '\u0004': {
                    type = BundleParcelUtil.readInt(parcel, header);
                    break;
                }
                default:
                    BundleParcelUtil.skipField(parcel, header);
                    break;
            }
        }
        BundleParcelUtil.ensureAtEnd(parcel, end);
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
