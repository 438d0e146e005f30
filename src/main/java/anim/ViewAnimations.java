package anim;

import android.view.View;

public final class ViewAnimations {

    /** Fades the view out, then takes it out of the layout (GONE). */
    public static void hide(View view) {
        view.animate().alpha(0f).setDuration(300L).withEndAction(() -> {
            view.setVisibility(View.GONE);
            view.setAlpha(1f);
        });
    }
}
