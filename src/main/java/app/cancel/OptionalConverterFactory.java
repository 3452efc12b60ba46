/*
 * Retrofit converter factory for Optional<T> response types. It declines any other type by
 * returning null. For Optional it looks up the converter Retrofit has for T and wraps each
 * converted value in an Optional.
 */
package app.cancel;

import okhttp3.ResponseBody;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Optional;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class OptionalConverterFactory extends Converter.Factory {
    public static final OptionalConverterFactory INSTANCE = new OptionalConverterFactory();

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Returning null tells Retrofit to try the next factory for this type.
        if (getRawType(type) != Optional.class) {
            return null;
        }
        // Index 0 is the single type argument, so Optional<? extends User> yields User. The cast
        // means a raw Optional would throw ClassCastException.
        Converter<ResponseBody, Object> delegate = retrofit.responseBodyConverter(getParameterUpperBound(0, (ParameterizedType) type), annotations);
        // The converted value is wrapped in an Optional; a null result gives Optional.empty().
        return value -> Optional.ofNullable(delegate.convert(value));
    }
}
