/*
 * Serializes one object with a Gson TypeAdapter into an in-memory UTF-8 buffer and wraps the bytes
 * as a JSON request body.
 */
package app.converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.ByteString;

import retrofit2.Converter;

public final class JsonRequestBodyConverter implements Converter<Object, RequestBody> {
    public static final Charset CHARSET = Charset.forName("UTF-8");
    /**
     * The charset named in the media type matches CHARSET, which the writer uses to encode the
     * bytes.
     */
    public static final MediaType MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");
    public final TypeAdapter adapter;
    public final Gson gson;

    public JsonRequestBodyConverter(Gson gson, TypeAdapter jsonAdapter) {
        this.gson = gson;
        this.adapter = jsonAdapter;
    }

    @Override
    public final RequestBody convert(Object obj) throws IOException {
        Buffer byteBuffer = new Buffer();
        OutputStreamWriter outputStreamWriter = new OutputStreamWriter(byteBuffer.outputStream(),
                CHARSET);
        JsonWriter j = this.gson.newJsonWriter(outputStreamWriter);
        this.adapter.write(j, obj);
        // Closing the JSON writer flushes the OutputStreamWriter's buffered characters into the
        // Buffer, so the snapshot sees the full JSON text.
        j.close();
        // The snapshot copies the buffered bytes into an immutable ByteString, so the body does
        // not change after it is created.
        ByteString byteSnapshot = byteBuffer.snapshot((int) byteBuffer.size());
        return RequestBody.create(MEDIA_TYPE, byteSnapshot);
    }
}
