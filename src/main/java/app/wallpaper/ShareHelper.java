/*
 * Launches Android chooser dialogs for sending an email with prefilled fields and for sharing an
 * image file. Files are exposed through a FileProvider content URI, and each app found for the
 * chooser intent is granted read and write access before the chooser starts. shareUri only turns a
 * URI path into a File and passes it to shareFile.
 */
package app.wallpaper;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.List;

public class ShareHelper {

    private static volatile ShareHelper instance;

    private ShareHelper() {
    }

    public static ShareHelper getInstance() {
        if (instance == null) {
            synchronized (ShareHelper.class) {
                if (instance == null) {
                    instance = new ShareHelper();
                }
            }
        }
        return instance;
    }

    public void sendEmail(final Activity activity, final String message, final String email, String feedback, String signature) {
        if (activity == null) {
            return;
        }
        try {
            // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle email
            // addresses. A null or blank address, subject or body becomes an empty string.
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
            emailIntent.setData(Uri.fromParts("mailto", StringUtils.getInstance().nullToEmpty(email), null));
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, StringUtils.getInstance().nullToEmpty(feedback));
            emailIntent.putExtra(Intent.EXTRA_TEXT, StringUtils.getInstance().nullToEmpty(signature));
            activity.startActivity(Intent.createChooser(emailIntent, StringUtils.getInstance().isNotBlank(message) ? message : "Choose an Email client"));
        } catch (Exception exception) {
            // A failure to start the chooser is only logged, so the caller sees nothing happen.
            Logger.getInstance().log("openEmailClient " + exception.getMessage());
        }
    }

    public void shareUri(final Activity activity, final Uri imagePath, final String title) {
        if (activity != null) {
            if (imagePath != null && imagePath.getPath() != null && StringUtils.getInstance().isNotBlank(imagePath.getPath())) {
                shareFile(activity, new File(imagePath.getPath()), title);
            }
        }
    }

    public void shareFile(final Activity activity, final File imagePath, final String title) {
        if (activity != null && imagePath != null) {
            // The authority must match a FileProvider declared by the app, and getUriForFile
            // throws IllegalArgumentException for a file outside that provider's configured paths.
            Uri contentUri = FileProvider.getUriForFile(activity, "gray.anime.wallpaper.provider", imagePath);
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setType("image/*");
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);

            final Intent chooser = Intent.createChooser(shareIntent, title);
            final List<ResolveInfo> resInfoList = activity.getPackageManager().queryIntentActivities(chooser, PackageManager.MATCH_DEFAULT_ONLY);

            // Each package found for the chooser intent receives both read and write permission on
            // the URI.
            for (ResolveInfo resolveInfo : resInfoList) {
                String packageName = resolveInfo.activityInfo.packageName;
                activity.grantUriPermission(packageName, contentUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            activity.startActivity(chooser);
        }
    }
}
