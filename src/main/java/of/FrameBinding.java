/*
 * Holds a root ConstraintLayout and a FrameLayout as final fields. Unlike most bindings here, it
 * keeps the root itself as a field.
 */
package of;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class FrameBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final FrameLayout contentFrame;

    public FrameBinding(@NonNull ConstraintLayout rootLayout, @NonNull FrameLayout contentFrame) {
        this.rootLayout = rootLayout;
        this.contentFrame = contentFrame;
    }
}
