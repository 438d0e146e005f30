/*
 * This coroutine body reads video rows from MediaStore's external video table and appends one
 * MediaItem for each usable row to the caller's list. Rows are filtered by the selection string,
 * with no selection args, and sorted newest date_added first. The list is filled in place. The
 * return value only signals whether a cursor was obtained: Unit when it was, null when the
 * resolver returned none.
 */
package app.cast;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import model.MediaItem;

@DebugMetadata(c = "com.ixsavo.control.smart.toshibatv.utils.FileOperations$queryVideosOnDevice$2", f = "FileOperations.kt", l = {}, m = "invokeSuspend")
public final class VideoQueryBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final String selection;
    // Owned by the caller and changed in place; rows are appended in cursor order, so newest
    // first.
    public final List<MediaItem> videos;

    public VideoQueryBlock(Context context, String str, List<MediaItem> list, Continuation<? super VideoQueryBlock> continuation) {
        super(2, (Continuation) continuation);
        this.context = context;
        this.selection = str;
        this.videos = list;
    }

    // Each start of the coroutine builds a fresh instance that carries the same context, selection
    // and list.
    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new VideoQueryBlock(this.context, this.selection, this.videos, (Continuation) continuation);
    }

    // Runs the block at once: a new instance is created for the given scope and continuation, then
    // invokeSuspend is entered with Unit.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((VideoQueryBlock) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result.
        kotlin.ResultKt.throwOnFailure(obj);
        // Nine base columns; when AnalyticsUtils.isAndroid11OrHigher() is true, the array grows to
        // 11 and is_favorite and relative_path fill slots 9 and 10.
        String[] strArr = {"_id", "title", "bucket_display_name", "_size", "mime_type", "width", "height", "date_added", "duration"};
        if (AnalyticsUtils.isAndroid11OrHigher()) {
            String[] strArr2 = {"is_favorite", "relative_path"};
            Object[] copyOf = Arrays.copyOf(strArr, 11);
            System.arraycopy(strArr2, 0, copyOf, 9, 2);
            Intrinsics.checkNotNullExpressionValue(copyOf, "result");
            strArr = (String[]) copyOf;
        }
        Cursor query = this.context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, strArr, this.selection, null, "date_added DESC");
        Unit unit;
        if (query != null) {
            List<MediaItem> videos = this.videos;
            try {
                // the cursor starts before the first row
                while (query.moveToNext()) {
                    long id = query.getLong(query.getColumnIndex("_id"));
                    String title = query.getString(query.getColumnIndex("title"));
                    String bucketName;
                    // The bucket name is read only when SDK_INT is above 29, and a null value also
                    // falls back to an empty string.
                    if (Build.VERSION.SDK_INT <= 29
                            || (bucketName = query.getString(query.getColumnIndex("bucket_display_name"))) == null) {
                        bucketName = "";
                    }
                    String size = query.getString(query.getColumnIndex("_size"));
                    String mimeType = query.getString(query.getColumnIndex("mime_type"));
                    String width = query.getString(query.getColumnIndex("width"));
                    String height = query.getString(query.getColumnIndex("height"));
                    String dateAdded = query.getString(query.getColumnIndex("date_added"));
                    long duration = query.getLong(query.getColumnIndex("duration"));
                    // Without the Android 11 check, the is_favorite column is not projected, so
                    // favorite defaults to "0" and the item is never marked as a favorite.
                    String favorite = AnalyticsUtils.isAndroid11OrHigher() ? query.getString(query.getColumnIndex("is_favorite")) : "0";
                    Uri withAppendedId = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id);
                    Intrinsics.checkNotNullExpressionValue(withAppendedId, "withAppendedId(...)");
                    // Rows missing size, mime type or date added are skipped, while width and
                    // height may still be null.
                    if (size != null && mimeType != null && dateAdded != null) {
                        Intrinsics.checkNotNull(title);
                        // Only the exact string "1" counts as a favorite; null or any other value
                        // gives false.
                        boolean isFavorite = Intrinsics.areEqual(favorite, "1");
                        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                        // The duration is read as milliseconds and shown as mm:ss with hours
                        // dropped: 3,725,000 ms gives 62 % 60 = 2 minutes and 3725 % 60 = 5
                        // seconds, so "02:05".
                        long minutes = timeUnit.toMinutes(duration) % 60;
                        long seconds = timeUnit.toSeconds(duration) % 60;
                        String durationText = String.format("%02d:%02d",
                                Arrays.copyOf(new Object[]{Long.valueOf(minutes), Long.valueOf(seconds)}, 2));
                        Intrinsics.checkNotNullExpressionValue(durationText, "format(format, *args)");
                        videos.add(new MediaItem(id, withAppendedId, "yo", title, bucketName, size, mimeType, width, height,
                                dateAdded, isFavorite, false, durationText));
                    }
                }
                query.close();
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    CloseableKt.closeFinally(query, e);
                }
            }
            // Reached only after the loop ends normally, with the cursor already closed just
            // above.
            CloseableKt.closeFinally(query, null);
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        return unit;
    }
}
