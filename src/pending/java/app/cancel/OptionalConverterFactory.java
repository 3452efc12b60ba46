package app.cancel;

import app.sparse.RelationSparseMapper;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Optional;

import retrofit2.Retrofit;

public final class OptionalConverterFactory extends BodyConverterFactory {
    public static final OptionalConverterFactory INSTANCE = new OptionalConverterFactory();

    @Override
    public BodyConverter responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Returning null declines the type, leaving it to other factories.
        if (MediaMode.getRawType(type) != Optional.class) {
            return null;
        }
        // Looks up a converter for T in Optional<T>. The type must be parameterized, because it is
        // cast to ParameterizedType.
        return new RelationSparseMapper(17, retrofit.e(MediaMode.getParameterUpperBound(0, (ParameterizedType) type), annotations));
    }
}
