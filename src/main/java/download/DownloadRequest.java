package download;

import request.Request;

/**
 * GETs the bytes of a file, such as an image.
 */
public class DownloadRequest extends Request<byte[]> {

    public DownloadRequest(String url, Listener<byte[]> listener, ErrorListener errorListener) {
        super(url, listener, errorListener);
    }

    /**
     * The body comes back untouched, as the same array with no decoding.
     */
    @Override
    protected byte[] parse(byte[] body) {
        return body;
    }
}
