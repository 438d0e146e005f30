/*
 * Each of the three scans runs the same two-step state machine on its own continuation class. The
 * first entry creates the result list, stores it in the continuation and hands it to a block run
 * on the IO dispatcher, which fills the list in place. The second entry comes after that block
 * resumes the caller, and it returns the stored list. The value that withContext returns is only
 * compared with the suspend marker and is not used otherwise.
 */
package utils;

import android.content.Context;

import java.util.ArrayList;

import app.cast.QueryAudioOnDeviceContinuation;
import app.cast.QueryAudioOnDeviceLambda;
import app.cast.QueryImagesOnDeviceContinuation;
import app.cast.QueryImagesOnDeviceLambda;
import app.cast.VideoQueryBlock;
import app.cast.VideoQueryContinuation;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import model.MediaItem;

/**
 * The MediaStore scans behind the pickers, as suspending calls: each reads on the IO dispatcher (the Query* blocks)
 * and returns the items it read, newest first. A null selection reads every item. A call resumed through its
 * continuation (label with the sign bit set) takes its state from the continuation, not from the arguments.
 */
public final class FileOperations {

    public final Object queryAudioOnDevice(Context context, String selection, Continuation<? super ArrayList<MediaItem>> continuation) {
        QueryAudioOnDeviceContinuation state;
        // A continuation of this class whose label has the sign bit set is this same call being
        // resumed; any other continuation belongs to the caller and gets wrapped in a fresh state
        // object.
        if (continuation instanceof QueryAudioOnDeviceContinuation && (((QueryAudioOnDeviceContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            state = (QueryAudioOnDeviceContinuation) continuation;
            // Clearing the sign bit leaves the step number, so a label of Integer.MIN_VALUE + 1
            // resumes at step 1.
            state.label -= Integer.MIN_VALUE;
        } else {
            state = new QueryAudioOnDeviceContinuation(this, (Continuation) continuation);
        }
        // Step 0 is the first entry and step 1 is the return after the IO block resumes; any other
        // label means the state was resumed without being started.
        switch (state.label) {
            case 0:
                // Rethrows a failure carried in by the resume value before any work starts.
                ResultKt.throwOnFailure(state.resultValue);
                ArrayList<MediaItem> audios = new ArrayList<>();
                // The list is kept in the state object because the local variable is lost if the
                // call suspends and is entered again.
                state.result = audios;
                // The label is set to 1 before the block runs, so that a resume lands on the
                // return step.
                state.label = 1;
                // If withContext suspends, the caller gets the marker and the list arrives later
                // through step 1; if it does not, the block has already filled the list and it is
                // returned at once.
                if (BuildersKt.withContext(Dispatchers.getIO(), new QueryAudioOnDeviceLambda(context, selection, audios, null), state) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return IntrinsicsKt.getCOROUTINE_SUSPENDED();
                }
                return audios;
            case 1:
                // A failure in the IO block arrives here as the resume value and is rethrown, so
                // the list is not returned.
                ResultKt.throwOnFailure(state.resultValue);
                return state.result;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }

    public final Object queryImagesOnDevice(Context context, String selection, Continuation<? super ArrayList<MediaItem>> continuation) {
        QueryImagesOnDeviceContinuation state;
        if (continuation instanceof QueryImagesOnDeviceContinuation && (((QueryImagesOnDeviceContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            state = (QueryImagesOnDeviceContinuation) continuation;
            state.label -= Integer.MIN_VALUE;
        } else {
            state = new QueryImagesOnDeviceContinuation(this, (Continuation) continuation);
        }
        switch (state.label) {
            case 0:
                ResultKt.throwOnFailure(state.resultValue);
                ArrayList<MediaItem> images = new ArrayList<>();
                state.result = images;
                state.label = 1;
                if (BuildersKt.withContext(Dispatchers.getIO(), new QueryImagesOnDeviceLambda(context, selection, images, null), state) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return IntrinsicsKt.getCOROUTINE_SUSPENDED();
                }
                return images;
            case 1:
                ResultKt.throwOnFailure(state.resultValue);
                return state.result;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }

    public final Object queryVideosOnDevice(Context context, String selection, Continuation<? super ArrayList<MediaItem>> continuation) {
        VideoQueryContinuation state;
        if (continuation instanceof VideoQueryContinuation && (((VideoQueryContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            state = (VideoQueryContinuation) continuation;
            state.label -= Integer.MIN_VALUE;
        } else {
            state = new VideoQueryContinuation(this, (Continuation) continuation);
        }
        switch (state.label) {
            case 0:
                // In this state class, result is the resume value and videoList holds the list,
                // unlike the resultValue and result fields of the audio and image classes.
                ResultKt.throwOnFailure(state.result);
                ArrayList<MediaItem> videos = new ArrayList<>();
                state.videoList = videos;
                state.label = 1;
                if (BuildersKt.withContext(Dispatchers.getIO(), new VideoQueryBlock(context, selection, videos, null), state) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return IntrinsicsKt.getCOROUTINE_SUSPENDED();
                }
                return videos;
            case 1:
                ResultKt.throwOnFailure(state.result);
                return state.videoList;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
