/*
 * Replacement for UCrop's crop screen (UCrop is not served here): it crops the middle of the
 * source image to the chosen aspect ratio, scales it down to the maximum size and writes it to
 * the output Uri, then returns the output Uri with its width and height.
 */
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * All work runs in onCreate with no screen: the crop is always the centered area, and the format
 * is PNG only for a .png output path, else JPEG at quality 90, whereas the library lets the user
 * move and zoom and takes format and quality from its options.
 */
public class UCropActivity extends Activity {

    public static final int RESULT_ERROR = 96;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Intent intent = getIntent();
        final Uri input = intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        final Uri output = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        try {
            final Bitmap source;
            try (InputStream in = getContentResolver().openInputStream(input)) {
                source = BitmapFactory.decodeStream(in);
            }
            if (source == null) throw new IOException("Cannot decode " + input);
            final Bitmap cropped = crop(source, intent.getFloatExtra(UCrop.EXTRA_ASPECT_X, 0),
                    intent.getFloatExtra(UCrop.EXTRA_ASPECT_Y, 0),
                    intent.getIntExtra(UCrop.EXTRA_MAX_WIDTH, 0), intent.getIntExtra(UCrop.EXTRA_MAX_HEIGHT, 0));
            final String path = output.getPath();
            final Bitmap.CompressFormat format = path != null && path.toLowerCase().endsWith(".png")
                    ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
            try (OutputStream out = getContentResolver().openOutputStream(output)) {
                cropped.compress(format, 90, out);
            }
            setResult(RESULT_OK, new Intent()
                    .putExtra(UCrop.EXTRA_OUTPUT_URI, output)
                    .putExtra(UCrop.EXTRA_OUTPUT_IMAGE_WIDTH, cropped.getWidth())
                    .putExtra(UCrop.EXTRA_OUTPUT_IMAGE_HEIGHT, cropped.getHeight()));
        } catch (IOException | RuntimeException e) {
            setResult(RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, e));
        }
        finish();
    }

    static Bitmap crop(Bitmap source, float aspectX, float aspectY, int maxWidth, int maxHeight) {
        int width = source.getWidth();
        int height = source.getHeight();
        if (aspectX > 0 && aspectY > 0) {
            if (width * aspectY > height * aspectX) {
                width = Math.max(1, Math.round(height * aspectX / aspectY));
            } else {
                height = Math.max(1, Math.round(width * aspectY / aspectX));
            }
        }
        Bitmap result = Bitmap.createBitmap(source, (source.getWidth() - width) / 2,
                (source.getHeight() - height) / 2, width, height);
        float scale = 1f;
        if (maxWidth > 0) scale = Math.min(scale, maxWidth / (float) width);
        if (maxHeight > 0) scale = Math.min(scale, maxHeight / (float) height);
        if (scale < 1f) {
            result = Bitmap.createScaledBitmap(result, Math.max(1, Math.round(width * scale)),
                    Math.max(1, Math.round(height * scale)), true);
        }
        return result;
    }
}
