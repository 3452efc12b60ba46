package app.converter;

import app.json.JsonAdapter;

import app.cancel.Converter;
import app.cancel.ConverterFactory;

import com.google.android.gms.internal.measurement.Z1_2;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Retrofit;

/**
 * Retrofit converter factory that uses one Gson instance for both request bodies and response
 * bodies.
 */
public final class JsonConverterFactory extends ConverterFactory {
    public final Gson gson;

    public JsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static JsonConverterFactory create(Gson gson) {
        // Null is rejected here; the constructor itself performs no check.
        if (gson == null) {
            throw new NullPointerException("gson == null");
        }
        return new JsonConverterFactory(gson);
    }

    @Override
    public final Converter requestBodyConverter(Type type) {
        TypeToken typeToken = TypeToken.get(type);
        Gson gson = this.gson;
        // The adapter is looked up through gson for each requested type.
        JsonAdapter h2 = gson.h(typeToken);
        return new JsonRequestBodyConverter(gson, h2);
    }

    @Override
    public final Converter responseBodyConverter(Type type, Annotation[] annotationArr,
            Retrofit retrofit) {
        TypeToken typeToken = TypeToken.get(type);
        Gson gson = this.gson;
        JsonAdapter h2 = gson.h(typeToken);
        // The response side passes the same gson and adapter to Z1_2, with 20 as given.
        return new Z1_2(gson, h2, 20);
    }
}
