/*
 * Queries MediaStore for audio files and appends one MediaItem per row to a list the caller
 * supplies, newest modification first. create makes a fresh copy with the same context, selection
 * and list, invoke starts that copy, and invokeSuspend runs the whole query without suspending.
 * The result is Unit when a cursor came back, even with no rows, and null when the resolver
 * returned none.
 */
package app.cast;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.List;

import kotlin.io.CloseableKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import model.MediaItem;

@DebugMetadata(c = "com.ixsavo.control.smart.toshibatv.utils.FileOperations$queryAudioOnDevice$2", f = "FileOperations.kt", l = {}, m = "invokeSuspend")
public final class QueryAudioOnDeviceLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    // The caller owns this list and it is filled in place. Items are only appended, so reusing a
    // list keeps earlier results.
    public final List<MediaItem> result;
    // Used as the WHERE clause with no arguments; null selects every audio row.
    public final String selection;

    public QueryAudioOnDeviceLambda(Context context, String str, List<MediaItem> list, Continuation<? super QueryAudioOnDeviceLambda> continuation) {
        super(2, (Continuation) continuation);
        this.context = context;
        this.selection = str;
        this.result = list;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new QueryAudioOnDeviceLambda(this.context, this.selection, this.result, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((QueryAudioOnDeviceLambda) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine resumed with a failure, before any query is made.
        kotlin.ResultKt.throwOnFailure(obj);
        Cursor query = this.context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, new String[]{"_id", "title", "_size", "mime_type", "date_modified"}, this.selection, (String[]) null, "date_modified DESC");
        Unit unit;
        if (query != null) {
            List<MediaItem> list = this.result;
            try {
                Cursor cursor = query;
                while (cursor.moveToNext()) {
                    long j = cursor.getLong(cursor.getColumnIndex("_id"));
                    String string = cursor.getString(cursor.getColumnIndex("title"));
                    String string2 = cursor.getString(cursor.getColumnIndex("_size"));
                    String string3 = cursor.getString(cursor.getColumnIndex("mime_type"));
                    // The stored date is the file's date_modified, which also sets the order.
                    String string4 = cursor.getString(cursor.getColumnIndex("date_modified"));
                    Uri withAppendedId = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, j);
                    // Rows with no size are skipped. A missing title becomes an empty string,
                    // while a null MIME type is passed through as is.
                    if (string2 != null) {
                        if (string == null) {
                            string = "";
                        }
                        list.add(new MediaItem(j, withAppendedId, "yo", string, "", string2, string3, "", "", string4, true));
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
            unit = null;
        }
        return unit;
    }
}
