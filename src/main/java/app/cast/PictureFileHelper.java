package app.cast;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class PictureFileHelper {
    /**
     * Copies the content behind a URI into the temp file and returns its path. Returns null when
     * the URI has no authority and is no file (the rotated photo is one), or an IOException occurs.
     */
    public static String getRealPathFromUri(Context context, Uri uri) {
        String authority = uri.getAuthority();
        String str = null;
        if (authority != null || "file".equals(uri.getScheme())) {
            InputStream inputStream = null;
            try {
                inputStream = context.getContentResolver().openInputStream(uri);
                str = saveStreamToTempFile(context, inputStream).getPath();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Throwable th3) {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e2) {
                        e2.printStackTrace();
                    }
                }
                throw th3;
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return str;
    }

    /**
     * Every call writes the same tempPicture.jpg in the app data directory, so each copy replaces
     * the previous one. Returns null for a null stream; a failed copy throws.
     */
    public static File saveStreamToTempFile(Context context, InputStream inputStream) throws IOException {
        File file = null;
        if (inputStream != null) {
            try {
                // Copies in 4096-byte chunks and writes only the count actually read. A 10000-byte
                // stream is written as 4096 + 4096 + 1808, then read returns -1.
                byte[] bArr = new byte[4096];
                file = new File(context.getApplicationInfo().dataDir, "tempPicture.jpg");
                try (OutputStream fileOutputStream = new FileOutputStream(file)) {
                    while (true) {
                        int read = inputStream.read(bArr);
                        if (read == -1) {
                            break;
                        }
                        fileOutputStream.write(bArr, 0, read);
                    }
                    fileOutputStream.flush();
                }
                return file;
            } catch (IOException e) {
                // A copy cut short is no picture: the caller gets the error, not the partial file.
                e.printStackTrace();
                throw e;
            }
        }
        return file;
    }
}
