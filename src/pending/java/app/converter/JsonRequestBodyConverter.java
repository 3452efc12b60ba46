package app.converter;

import app.buffer.ByteBuffer;
import app.buffer.ByteSnapshot;

import app.json.JsonAdapter;

import app.cancel.Converter;

import com.google.gson.Gson;

import app.stream.JsonStreamWriter;

import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Serializes an object to JSON in an in-memory buffer and wraps the bytes as a request body.
 */
public final class JsonRequestBodyConverter implements Converter {
    public static final Charset CHARSET = Charset.forName("UTF-8");
    /**
     * The charset named in the media type must stay the same as CHARSET, which the writer uses.
     */
    public static final MediaType MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");
    public final JsonAdapter adapter;
    public final Gson gson;

    public JsonRequestBodyConverter(Gson gson, JsonAdapter jsonAdapter) {
        this.gson = gson;
        this.adapter = jsonAdapter;
    }

    @Override
    public final Object convert(Object obj) {
        ByteBuffer byteBuffer = new ByteBuffer();
        OutputStreamWriter outputStreamWriter = new OutputStreamWriter(byteBuffer.outputStream(),
                CHARSET);
        JsonStreamWriter j = this.gson.j(outputStreamWriter);
        this.adapter.write(j, obj);
        // Must close before the snapshot so that characters still held in the OutputStreamWriter
        // reach byteBuffer.
        j.close();
        // The snapshot covers the buffer's full current size.
        ByteSnapshot byteSnapshot = byteBuffer.snapshot(byteBuffer.size);
        return RequestBody.create(MEDIA_TYPE, byteSnapshot);
    }
}
