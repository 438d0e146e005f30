/*
 * Runs rotateAndCastImage on the image controls as a resumable coroutine step. create makes a
 * fresh instance bound to the same activity, invoke starts it, and label records how far
 * invokeSuspend has got, so a later resume continues where it stopped.
 */
package cast.image;

import com.ixsavo.control.smart.toshibatv.activities.castcontrol.CastControlsImageActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** The coroutine the rotate button launches: rotateAndCastImage (RotateAndCastImage.kt) on the image controls. */
public final class RotateAndCastImage extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CastControlsImageActivity activity;
    /**
     * The state marker. It is 0 before the call and 1 once rotateAndCastImage has been entered;
     * any other value is rejected in invokeSuspend.
     */
    public int label;

    public RotateAndCastImage(CastControlsImageActivity activity, Continuation<? super RotateAndCastImage> continuation) {
        super(2, (Continuation) continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each launch gets its own instance, so the label of one run never leaks into another.
        return (Continuation<Unit>) (Continuation) new RotateAndCastImage(this.activity, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RotateAndCastImage) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                this.label = 1;
                // The label is set to 1 before the call, so if rotateAndCastImage suspends, the
                // resume re-enters invokeSuspend in case 1 instead of calling it again.
                if (RotateAndCastImageKt.rotateAndCastImage(this.activity, this) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return IntrinsicsKt.getCOROUTINE_SUSPENDED();
                }
                break;
            case 1:
                // On resume, the result carries the outcome of the suspended call. A failure is
                // rethrown here rather than being swallowed.
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
