/*
 * Tests CardViewClickObservable: each click emits Unit, disposing removes the click listener, and
 * subscribing off the main thread fails with IllegalStateException without leaving a listener on
 * the card.
 */
package cardview.clicks;

import static org.junit.Assert.assertFalse;

import androidx.cardview.widget.CardView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.reactivex.observers.TestObserver;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class CardViewClickObservableTest {

    private final CardView card = new CardView(RuntimeEnvironment.getApplication());

    @Test
    public void emitsOnEachClickAndStopsOnDispose() {
        TestObserver<Unit> clicks = new CardViewClickObservable(card).test();
        card.performClick();
        card.performClick();
        clicks.assertValues(Unit.INSTANCE, Unit.INSTANCE);

        // After dispose, a further click adds no third value and the card has no listener left.
        clicks.dispose();
        card.performClick();
        clicks.assertValueCount(2);
        assertFalse(card.hasOnClickListeners());
    }

    @Test
    public void subscribingOffTheMainThreadFails() throws InterruptedException {
        TestObserver<Unit> clicks = new TestObserver<>();
        Thread thread = new Thread(() -> new CardViewClickObservable(card).subscribe(clicks));
        thread.start();
        // join ensures the subscribe on the other thread has finished, and its error has been
        // delivered, before the asserts run.
        thread.join();
        clicks.assertError(IllegalStateException.class);
        assertFalse(card.hasOnClickListeners());
    }
}
