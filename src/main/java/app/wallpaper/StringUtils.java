/*
 * Holds shared string helpers: blank checks, URL encoding, accent stripping and an email signature
 * with device details. Most methods return an empty string for blank input, and they all build on
 * isNotBlank as the blank test.
 */
package app.wallpaper;

import android.content.Context;
import android.os.Build;

import gray.anime.wallpaper.R;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.text.Normalizer;
import java.util.regex.Pattern;

public class StringUtils {

    private static volatile StringUtils instance;

    private StringUtils() {
    }

    public static StringUtils getInstance() {
        if (instance == null) {
            synchronized (StringUtils.class) {
                if (instance == null) {
                    instance = new StringUtils();
                }
            }
        }
        return instance;
    }

    public String getVersionName() {
        return "1.0.16(16)";
    }

    public boolean isNotBlank(String value) {
        // Whitespace-only text counts as blank, so nullToEmpty("  ") also returns an empty string.
        return value != null && !value.trim().isEmpty();
    }

    public String nullToEmpty(final String data) {
        return !isNotBlank(data) ? "" : data;
    }

    public String urlEncode(final String value) {
        if (!isNotBlank(value)) {
            return "";
        }
        try {
            // This is form encoding: a space becomes + and a slash becomes %2F, so it suits single
            // query values, not whole URLs.
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    public String encodeUrlPath(final String address) {
        if (!isNotBlank(address)) {
            return "";
        }
        try {
            URL url = new URL(address);
            return url.getProtocol() + "://" + url.getHost() + URLEncoder.encode(url.getPath(), "UTF-8").replace("%2F", "/").replace("+", "%20");
        } catch (UnsupportedEncodingException | MalformedURLException exception) {
            Logger.getInstance().reportError(exception.getMessage());
            return address;
        }
    }

    public String stripAccents(final String s) {
        try {
            // NFD splits an accented letter into a base letter and combining marks, which the
            // pattern then removes, so é becomes e. Đ and đ do not decompose, so they are mapped
            // by hand. Null input ends in the catch and returns an empty string.
            String str = Normalizer.normalize(s, Normalizer.Form.NFD);
            Pattern pattern = Pattern.compile("[\\p{InCombiningDiacriticalMarks}]");
            str = pattern.matcher(str).replaceAll("");
            return str.replace("Đ", "D").replace("đ", "d");
        } catch (Exception exception) {
            Logger.getInstance().log(" stripAccents" + exception.getMessage());
            return "";
        }
    }

    public String generateSignature(final Context context, final String userId) {
        if (context == null) {
            return "";
        }
        try {
            String signature = " \n \n \n \n \n \n \n \n";
            signature += "\n -------------------- \n" + userId;
            signature += " Android Device: " + Build.MODEL + " (" + Build.MANUFACTURER + ")\n";
            signature += " Android Version: " + Build.VERSION.RELEASE + "\n";
            signature += context.getString(R.string.app_mapp) + getVersionName();
            return signature;
        } catch (Exception e) {
            Logger.getInstance().log("generateSignature " + e.getMessage());
        }
        return "";
    }
}
