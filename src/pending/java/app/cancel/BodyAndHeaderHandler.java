/*
 * Applies one method parameter to a request under construction, in one of two modes chosen when
 * the handler is built. Mode 0 converts a non-null argument with the converter and stores it as
 * the request body. Any other mode treats the argument as a header map, converts each value to a
 * string and adds it under its key. A null argument, key or value is rejected with an error that
 * names the method and the parameter index.
 */
package app.cancel;

import app.text.TextConcat;
import app.util4.LineWriterBase;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.Set;

import okhttp3.RequestBody;

public final class BodyAndHeaderHandler extends LineWriterBase {
    // 0 handles a request body, anything else a header map
    private final int mode;
    private final BodyConverter converter;
    private final Method method;
    /**
     * Used only to point error messages at the offending parameter.
     */
    private final int parameterIndex;

    public BodyAndHeaderHandler(Method method, int i, BodyConverter converter, int mode) {
        this.mode = mode;
        this.method = method;
        this.parameterIndex = i;
        this.converter = converter;
    }

    @Override
    public void apply(CallStatusContinuation callStatusContinuation, Object obj) {
        switch (this.mode) {
            case 0: {
                // A null body is rejected before the converter is called.
                if (obj == null) {
                    throw MediaMode.parameterError(this.method, this.parameterIndex, "Body parameter value must not be null.");
                }
                RequestBody body;
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    body = (RequestBody) this.converter.convert(obj);
                } catch (IOException e) {
                    // A converter IOException is wrapped with its cause, giving a message such as
                    // "Unable to convert x to RequestBody".
                    throw MediaMode.parameterErrorWithCause(this.method, e, this.parameterIndex, "Unable to convert " + obj + " to RequestBody");
                }
                // Overwrites any body set earlier on the same request.
                callStatusContinuation.body = body;
                return;
            }
            default: {
                Map map = (Map) obj;
                if (map == null) {
                    throw MediaMode.parameterError(this.method, this.parameterIndex, "Header map was null.");
                }
                // Entries are applied in the map's iteration order. A null key or value throws at
                // that entry, after the earlier headers have already been added.
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    String key = (String) entry.getKey();
                    if (key == null) {
                        throw MediaMode.parameterError(this.method, this.parameterIndex, "Header map contained null key.");
                    }
                    Object value = entry.getValue();
                    if (value == null) {
                        throw MediaMode.parameterError(this.method, this.parameterIndex, TextConcat.concat("Header map contained null value for key '", key, "'."));
                    }
                    // The converter's result is cast to String, so in header mode the converter
                    // must produce strings.
                    callStatusContinuation.addHeader(key, (String) this.converter.convert(value));
                }
                return;
            }
        }
    }
}
