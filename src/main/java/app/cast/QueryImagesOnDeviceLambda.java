/*
 * Queries MediaStore for images and appends one MediaItem per row, newest added first, to a
 * caller-owned list. Each item carries the image's album name, size, type, dimensions and favorite
 * flag. create copies the lambda with the same context, selection and list, invoke runs that copy,
 * and invokeSuspend does the whole query in one step. The result is Unit when a cursor came back,
 * even with zero rows, and null when the resolver returned none.
 */
package app.cast;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.Arrays;
import java.util.List;

import kotlin.io.CloseableKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import model.MediaItem;

@DebugMetadata(c = "com.ixsavo.control.smart.toshibatv.utils.FileOperations$queryImagesOnDevice$2", f = "FileOperations.kt", l = {}, m = "invokeSuspend")
public final class QueryImagesOnDeviceLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final List<MediaItem> result;
    // Used as the WHERE clause with no arguments; null selects every image row.
    public final String selection;

    public QueryImagesOnDeviceLambda(Context context, String str, List<MediaItem> list, Continuation<? super QueryImagesOnDeviceLambda> continuation) {
        super(2, (Continuation) continuation);
        this.context = context;
        this.selection = str;
        this.result = list;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new QueryImagesOnDeviceLambda(this.context, this.selection, this.result, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((QueryImagesOnDeviceLambda) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String str;
        // Rethrows if the coroutine resumed with a failure, before any query is made.
        kotlin.ResultKt.throwOnFailure(obj);
        // There are eight base columns. On SDK 30 and above, is_favorite is appended as a ninth at
        // index 8, since MediaStore only has that column from API 30.
        String[] strArr = new String[]{"_id", "title", "bucket_display_name", "_size", "mime_type", "width", "height", "date_added"};
        if (AnalyticsUtils.isAndroid11OrHigher()) {
            Object[] copyOf = Arrays.copyOf(strArr, strArr.length + 1);
            System.arraycopy(new String[]{"is_favorite"}, 0, copyOf, strArr.length, 1);
            strArr = (String[]) copyOf;
        }
        // Rows come newest first by date_added; selection is used as given.
        Cursor query = this.context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, strArr, this.selection, (String[]) null, "date_added DESC");
        Unit unit;
        if (query != null) {
            List<MediaItem> list = this.result;
            try {
                Cursor cursor = query;
                while (cursor.moveToNext()) {
                    long j = cursor.getLong(cursor.getColumnIndex("_id"));
                    String string = cursor.getString(cursor.getColumnIndex("title"));
                    String string2 = cursor.getString(cursor.getColumnIndex("bucket_display_name"));
                    // A missing album name becomes an empty string, unlike the title, which may
                    // stay null.
                    if (string2 == null) {
                        str = "";
                    } else {
                        str = string2;
                    }
                    String string3 = cursor.getString(cursor.getColumnIndex("_size"));
                    String string4 = cursor.getString(cursor.getColumnIndex("mime_type"));
                    String string5 = cursor.getString(cursor.getColumnIndex("width"));
                    String string6 = cursor.getString(cursor.getColumnIndex("height"));
                    String string7 = cursor.getString(cursor.getColumnIndex("date_added"));
                    // Below SDK 30 the column is not queried and "0" is used. Only the string "1"
                    // makes the flag true, so "0" or null gives false.
                    String favorite = AnalyticsUtils.isAndroid11OrHigher() ? cursor.getString(cursor.getColumnIndex("is_favorite")) : "0";
                    Uri withAppendedId = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, j);
                    // Rows without a size are skipped. Width, height and date_added stay the
                    // strings read from the cursor.
                    if (string3 != null) {
                        list.add(new MediaItem(j, withAppendedId, "yo", string, str, string3, string4, string5, string6, string7, "1".equals(favorite)));
                    }
                }
                cursor.close();
            } catch (Throwable th2) {
                CloseableKt.closeFinally(query, th2);
                throw th2;
            }
            // closeFinally closes the cursor on the normal path; the catch above closes it on the
            // failing path before rethrowing.
            CloseableKt.closeFinally(query, null);
            unit = Unit.INSTANCE;
        } else {
            // A missing cursor gives null, while a query that returns zero rows still gives Unit.
            unit = null;
        }
        return unit;
    }
}
