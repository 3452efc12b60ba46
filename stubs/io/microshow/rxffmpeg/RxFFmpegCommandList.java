// Stand-in for RxFFmpeg's RxFFmpegCommandList (io.microshow.rxffmpeg, not served): collects the
// arguments of one FFmpeg command in order.
package io.microshow.rxffmpeg;

import java.util.ArrayList;

public class RxFFmpegCommandList extends ArrayList<String> {

    public RxFFmpegCommandList append(String argument) {
        add(argument);
        return this;
    }

    public String[] build() {
        return toArray(new String[0]);
    }
}
