/*
 * Builds Retrofit converters that turn outgoing objects into JSON request bodies and JSON response
 * bodies back into objects, both through the one Gson held in the gson field. For each declared
 * type, a TypeAdapter is looked up from that Gson. The request side hands it to
 * JsonRequestBodyConverter, and the response side reads with it in the lambda below. The create
 * factory rejects a null Gson, while the public constructor stores whatever it is given.
 */
package app.converter;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class JsonConverterFactory extends Converter.Factory {
    public final Gson gson;

    public JsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static JsonConverterFactory create(Gson gson) {
        if (gson == null) {
            throw new NullPointerException("gson == null");
        }
        return new JsonConverterFactory(gson);
    }

    @Override
    public final Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
            Annotation[] methodAnnotations, Retrofit retrofit) {
        TypeToken typeToken = TypeToken.get(type);
        Gson gson = this.gson;
        // The adapter is resolved once when Retrofit asks for a converter, and the returned
        // converter reuses it for every call of that method.
        TypeAdapter h2 = gson.getAdapter(typeToken);
        return new JsonRequestBodyConverter(gson, h2);
    }

    @Override
    public final Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotationArr,
            Retrofit retrofit) {
        TypeToken typeToken = TypeToken.get(type);
        Gson gson = this.gson;
        TypeAdapter h2 = gson.getAdapter(typeToken);
        // The response side reads the body with the same gson and adapter. The whole document must
        // be consumed, and the body is closed either way.
        return value -> {
            // newJsonReader applies this Gson's reader settings, such as leniency, to the response
            // stream.
            JsonReader jsonReader = gson.newJsonReader(value.charStream());
            try {
                Object result = h2.read(jsonReader);
                // After one value is read, any further token fails the call, so a body such as {}
                // {} is not silently accepted as its first object.
                if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                    throw new JsonIOException("JSON document was not fully consumed.");
                }
                return result;
            } finally {
                value.close();
            }
        };
    }
}
