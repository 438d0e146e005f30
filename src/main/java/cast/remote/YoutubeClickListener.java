package cast.remote;

import android.view.View;

import app.remote.androidtv.OpenAppContinuation;

public final class YoutubeClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        int index = ChannelFragment.index;

        // Starts OpenAppContinuation with the YouTube address. The clicked view is not used.
        bk.e_2.b(
                bk.e0_2.a(bk.q0_2.b),
                null,
                0,
                new OpenAppContinuation("https://www.youtube.com", null), 3
        );
    }
}
