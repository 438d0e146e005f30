package cast.remote;

import android.view.View;

import app.remote.androidtv.OpenAppContinuation;

public final class NetflixClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        int index = ChannelFragment.index;

        // Same as the YouTube listener, but passes a Netflix title pattern ending in a wildcard.
        bk.e_2.b(
                bk.e0_2.a(bk.q0_2.b),
                null,
                0,
                new OpenAppContinuation("https://www.netflix.com/title.*", null), 3
        );
    }
}
