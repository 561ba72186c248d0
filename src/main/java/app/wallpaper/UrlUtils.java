/*
 * Pulls the extension or the last path segment out of a URL, returning an empty string when the
 * input yields none, and looks up a MIME type through MimeTypeMap.
 */
package app.wallpaper;

import android.content.Context;
import android.webkit.MimeTypeMap;

import java.net.MalformedURLException;
import java.net.URL;

public class UrlUtils {

    private static volatile UrlUtils instance;

    private UrlUtils() {
    }

    public static UrlUtils getInstance() {
        if (instance == null) {
            synchronized (UrlUtils.class) {
                if (instance == null) {
                    instance = new UrlUtils();
                }
            }
        }
        return instance;
    }

    public String getExtension(final Context context, final String url) {
        if (context == null ||
                !StringUtils.getInstance().isNotBlank(url)) {
            return "";
        }
        if (!url.contains(".")) {
            return "";
        }
        // Takes everything after the last dot anywhere in the string, so a.com/img.png?w=1 gives
        // png?w=1. The context is only checked for null.
        return url.substring(url.lastIndexOf(".") + 1);
    }

    // Last path segment without query or fragment; empty when the URL ends with its host
    public String getFileName(final String url) {
        if (url == null) {
            return "";
        } else {
            try {
                URL netURL = new URL(url);
                String host = netURL.getHost();
                if (host.length() > 0 && url.endsWith(host)) {
                    return "";
                }
            } catch (MalformedURLException exception) {
                // A string that URL rejects, such as one without a protocol, gives an empty name.
                return "";
            }

            int length = url.length();
            int lastQMPos = url.lastIndexOf('?');
            int lastHashPos = url.lastIndexOf('#');
            if (lastQMPos == -1) {
                lastQMPos = length;
            }

            if (lastHashPos == -1) {
                lastHashPos = length;
            }

            int endIndex = Math.min(lastQMPos, lastHashPos);
            // The last slash before the query or fragment starts the segment.
            int startIndex = url.lastIndexOf('/', endIndex - 1) + 1;
            return url.substring(startIndex, endIndex);
        }
    }

    public String getMimeType(final String fileName) {
        final String extension = MimeTypeMap.getFileExtensionFromUrl(fileName);
        if (extension != null) {
            // MimeTypeMap returns null for an extension it does not know, so callers may get null
            // as well as a type.
            return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        } else {
            return "";
        }
    }
}
