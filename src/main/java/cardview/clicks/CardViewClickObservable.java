package cardview.clicks;

import android.os.Looper;
import android.view.View;

import androidx.cardview.widget.CardView;

import ej.k_2;
import uh.b_2;
import xh.d_2;
import vh.a_2;

/**
 * Emits k_2.a for each click on the wrapped view. Subscribing is only allowed on the main thread.
 */
public final class CardViewClickObservable extends android.support.v4.media.b_2 {
    public final View view;

    public CardViewClickObservable(CardView view) {
        this.view = view;
    }

    @Override
    public final void p(b_2<? super k_2> observer) {
        rj.i_2.g(observer, "observer");


        boolean onMainThread = true;
        // Off the main thread, the observer first gets a disposable and then an error, and no
        // click listener is installed.
        if (!rj.i_2.a(Looper.myLooper(), Looper.getMainLooper())) {
            bi.a_2.c_2 action = bi.a_2.a;
            observer.b(new d_2(action));
            Thread thread = Thread.currentThread();
            rj.i_2.b(thread, "Thread.currentThread()");
            observer.onError(new IllegalStateException("Expected to be called on the main thread but was " + thread.getName()));
            onMainThread = false;
        }

        if (onMainThread) {
            // The listener goes to the observer before it is attached to the view.
            CardViewClickListener clickListener = new CardViewClickListener(this.view, observer);
            observer.b(clickListener);
            this.view.setOnClickListener(clickListener);
        }
    }

    public static final class CardViewClickListener extends a_2 implements View.OnClickListener {
        public final View view;
        public final b_2<? super k_2> observer;

        public CardViewClickListener(View view, b_2<? super k_2> observer) {
            rj.i_2.g(view, "view");
            rj.i_2.g(observer, "observer");

            this.view = view;
            this.observer = observer;
        }

        @Override
        public final void onClick(View view) {
            rj.i_2.g(view, "v");
            // Once this.c is set, clicks are no longer forwarded.
            if (!this.c.get()) {
                observer.c(k_2.a);
            }
        }
    }
}
