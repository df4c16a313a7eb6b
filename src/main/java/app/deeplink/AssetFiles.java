/*
 * Copies a bundled asset into the app's internal files directory under the same name and resolves
 * files there. getFile, getFilePath and fileExists look only at that directory, so they reflect an
 * asset only after copyFromAssets has run.
 */
package app.deeplink;

import android.content.Context;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AssetFiles {

    public static File getFile(@NonNull Context context, String fileName) {
        return resolveFile(context, fileName);
    }

    public static String getFilePath(@NonNull Context context, String fileName) {
        final File file = getFile(context, fileName);
        return file != null ? file.getAbsolutePath() : null;
    }

    /**
     * Overwrites any existing file of that name; try-with-resources closes both streams even when
     * the copy throws.
     */
    public static void copyFromAssets(@NonNull Context context, @NonNull String fileName) throws IOException {
        try (final InputStream inputStream = context.getAssets().open(fileName);
             final FileOutputStream outputStream = new FileOutputStream(resolveFile(context, fileName))) {
            copyStream(inputStream, outputStream);
        }
    }

    private static void copyStream(@NonNull InputStream inputStream, @NonNull OutputStream outputStream) throws IOException {
        // Copies in 4 KB chunks until read returns -1, writing only the bytes actually read in
        // each pass.
        final byte[] buf = new byte[1024 * 4];
        int size;
        while (-1 != (size = inputStream.read(buf))) {
            outputStream.write(buf, 0, size);
        }
    }

    private static File resolveFile(@NonNull Context context, @NonNull String fileName) {
        return new File(context.getFilesDir(), fileName);
    }

    public static boolean fileExists(@NonNull Context context, @NonNull String fileName) {
        return resolveFile(context, fileName).exists();
    }
}
