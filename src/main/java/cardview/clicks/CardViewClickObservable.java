/*
 * Turns clicks on a CardView into an RxJava stream. Each subscription installs a
 * CardViewClickListener as the view's click listener, and that same object is the Disposable
 * handed to the observer, so disposing it removes the listener again. Subscribing off the main
 * thread fails at once with an error and never touches the view. A view holds only one click
 * listener, so a newer subscription replaces an older one's listener and the older one stops
 * getting clicks.
 */
package cardview.clicks;

import android.os.Looper;
import android.view.View;

import androidx.cardview.widget.CardView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.internal.functions.Functions;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Emits Unit.INSTANCE for each click on the wrapped view. Subscribing is only allowed on the main thread.
 */
public final class CardViewClickObservable extends Observable<Unit> {
    public final View view;

    public CardViewClickObservable(CardView view) {
        this.view = view;
    }

    @Override
    public final void subscribeActual(Observer<? super Unit> observer) {
        Intrinsics.checkParameterIsNotNull(observer, "observer");


        // The off-thread path still calls onSubscribe first, with a Disposable that does nothing,
        // because observers expect onSubscribe before onError.
        boolean onMainThread = true;
        if (!Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            observer.onSubscribe(Disposables.fromRunnable(Functions.EMPTY_RUNNABLE));
            Thread thread = Thread.currentThread();
            Intrinsics.checkExpressionValueIsNotNull(thread, "Thread.currentThread()");
            observer.onError(new IllegalStateException("Expected to be called on the main thread but was " + thread.getName()));
            onMainThread = false;
        }

        if (onMainThread) {
            CardViewClickListener clickListener = new CardViewClickListener(this.view, observer);
            observer.onSubscribe(clickListener);
            this.view.setOnClickListener(clickListener);
        }
    }

    /**
     * Serves as both the click listener and the subscription's Disposable; MainThreadDisposable
     * runs onDispose on the main thread, which detaches the listener from the view.
     */
    public static final class CardViewClickListener extends MainThreadDisposable implements View.OnClickListener {
        public final View view;
        public final Observer<? super Unit> observer;

        public CardViewClickListener(View view, Observer<? super Unit> observer) {
            Intrinsics.checkParameterIsNotNull(view, "view");
            Intrinsics.checkParameterIsNotNull(observer, "observer");

            this.view = view;
            this.observer = observer;
        }

        @Override
        public final void onClick(View view) {
            Intrinsics.checkParameterIsNotNull(view, "v");
            // Once disposed, clicks are no longer forwarded.
            if (!isDisposed()) {
                observer.onNext(Unit.INSTANCE);
            }
        }

        @Override
        public final void onDispose() {
            view.setOnClickListener(null);
        }
    }
}
