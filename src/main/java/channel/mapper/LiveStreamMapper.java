/*
 * Converts a network live-stream model into a LiveStream that carries only its HLS value,
 * substituting an empty string wherever the chain breaks.
 */
package channel.mapper;

import com.talbevio.aparat.android.network.features.channel.model.NetworkChannelLiveStream;

import javax.inject.Inject;

import mapper.Mapper;

import stream.LiveStream;

public final class LiveStreamMapper implements Mapper<NetworkChannelLiveStream, LiveStream> {
    @Inject
    public LiveStreamMapper() {
    }

    @Override
    public LiveStream map(NetworkChannelLiveStream networkLiveStream) {
        NetworkChannelLiveStream.StreamLine streamLine;
        String hls;
        // A null stream, a null stream line or a null HLS value each fall through to the empty
        // default, so LiveStream never receives null.
        if (networkLiveStream == null || (streamLine = networkLiveStream.getStreamLine()) == null
                || (hls = streamLine.getHls()) == null) {
            hls = "";
        }
        return new LiveStream(hls);
    }

    /**
     * Untyped entry point. A null argument yields an empty stream, and a
     * non-NetworkChannelLiveStream argument throws ClassCastException.
     */
    public Object invoke(Object obj) {
        return map((NetworkChannelLiveStream) obj);
    }
}
