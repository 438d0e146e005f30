/*
 * Runs the media query for a picker as a coroutine body and hands the list back to the activity
 * that launched it. kind chooses both the query and the cast of activity: kind 0 must come with an
 * ImagePickerActivity, and any other kind with a VideoPickerActivity, or the cast throws.
 * invokeSuspend is a two-state machine driven by label. State 0 starts the query, state 1 takes
 * the resumed result, and both paths end in showItems.
 */
package com.ixsavo.control.smart.toshibatv.activities.mediapicker;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import model.MediaItem;
import utils.FileOperations;

/** The pickers' load: kind 0 reads the photos into ImagePickerActivity, kind 1 the videos into VideoPickerActivity. */
public final class LoadMediaAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int kind;
    public final Object activity;
    /**
     * The resume point: 0 before the first run and 1 once the query has started. Any other value
     * means the coroutine was resumed without invoke.
     */
    public int label;

    public LoadMediaAction(int kind, Object activity, Continuation<? super LoadMediaAction> continuation) {
        super(2, (Continuation) continuation);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each launch gets a fresh instance, so every run starts at label 0. The launch argument
        // obj is not used.
        return (Continuation<Unit>) (Continuation) new LoadMediaAction(this.kind, this.activity, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // This is the entry point kotlinx.coroutines calls: it builds a new instance bound to the
        // given continuation and runs it with Unit as the first result.
        return ((LoadMediaAction) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object items;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // label is set before the query so that, if the query suspends and later resumes
                // this object, invokeSuspend lands in case 1 with the list as its result.
                this.label = 1;
                items = this.kind == 0
                        ? new FileOperations().queryImagesOnDevice((ImagePickerActivity) this.activity, null, this)
                        : new FileOperations().queryVideosOnDevice((VideoPickerActivity) this.activity, null, this);
                // On suspension the marker goes back to the dispatcher, and showItems runs later
                // from case 1.
                if (items == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return items;
                }
                break;
            case 1:
                // A failed query that resumes here is rethrown rather than cast to a list.
                ResultKt.throwOnFailure(result);
                items = result;
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        if (this.kind == 0) {
            ((ImagePickerActivity) this.activity).showItems((List<MediaItem>) items);
        } else {
            ((VideoPickerActivity) this.activity).showItems((List<MediaItem>) items);
        }
        return Unit.INSTANCE;
    }
}
