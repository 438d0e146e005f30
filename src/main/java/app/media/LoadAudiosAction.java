/*
 * Works as a Kotlin suspend lambda in state-machine form. invoke builds a fresh instance and runs
 * invokeSuspend. That starts the audio query with this instance as its continuation. If the query
 * suspends, the method returns the suspension marker and is called again later with the track list
 * as its result. Both paths end in one step that wraps the list in AudioLoadState.Success and
 * stores it in the view model's state.
 */
package app.media;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import model.MediaItem;
import state.AudioLoadState;
import utils.FileOperations;

/**
 * Reads every track on the phone and posts them to the view model's state as Success (an empty list when there is
 * no music).
 */
public final class LoadAudiosAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MediaViewModel viewModel;
    /**
     * The resume point. 0 means not yet started, and 1 means waiting for the query's result.
     */
    public int label;

    public LoadAudiosAction(MediaViewModel viewModel, Continuation<? super LoadAudiosAction> continuation) {
        // Arity 2 matches Function2, which takes the receiver and the continuation.
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each launch gets a new instance with label 0, so one object's state machine is never
        // reused.
        return (Continuation<Unit>) (Continuation) new LoadAudiosAction(this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadAudiosAction) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object audios;
        switch (this.label) {
            case 0:
                // If the lambda is resumed with a failure, this rethrows it before any work is
                // done.
                ResultKt.throwOnFailure(result);
                // Set before the query call, so a later resume lands in case 1 and does not start
                // the query again.
                this.label = 1;
                audios = new FileOperations().queryAudioOnDevice(this.viewModel.getApplication(), null, this);
                // The marker means the query will resume this object later, so this call must
                // return now without touching state.
                if (audios == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return audios;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                // On resumption, the result is the query's list, having already passed the failure
                // check above.
                audios = result;
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        this.viewModel.state.setValue(new AudioLoadState.Success((List<MediaItem>) audios));
        return Unit.INSTANCE;
    }
}
