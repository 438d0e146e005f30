package listeners;

import io.reactivex.functions.Consumer;

/**
 * The consumer of an answer nobody reads: a Roku key press or channel launch.
 */
public final class IgnoreResult implements Consumer<Object> {

    @Override
    public void accept(Object result) {
    }
}
