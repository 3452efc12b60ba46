/*
 * Holds the paused state of VideoCompressor2.compressVideo. Resuming records the outcome and calls
 * compressVideo again with itself.
 */
package app.repository2;

public final class TokenRefreshContinuation extends ub.c_2 {

    /**
     * context, inputPath and outputPath are never assigned in this class.
     */
    public Object context;
    public final VideoCompressor2 compressor;
    public Object inputPath;
    public int label;
    public Object outputPath;
    public Object result;


    public TokenRefreshContinuation(VideoCompressor2 videoCompressor, sb.e_2 continuation) {
        super(continuation);
        this.compressor = videoCompressor;
    }

    @Override
    public final Object j(Object obj) {
        this.result = obj;
        int i = this.label;
        // The sign bit marks a resumption.
        this.label = i | Integer.MIN_VALUE;
        return this.compressor.compressVideo(null, null, this);
    }
}
