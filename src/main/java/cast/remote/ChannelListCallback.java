package cast.remote;

import android.util.Log;

import androidx.recyclerview.widget.v_2;

import java.util.List;

import qo.b0_2;

public final class ChannelListCallback implements qo.d_2 {

    public final ChannelFragment fragment;

    @Override
    public final void e(qo.b_2 call, b0_2 response) {
        rj.i_2.f(call, "call");
        rj.i_2.f(response, "response");
        // A null body is passed to the adapter as it is, and the size log then prints "null".
        List body = (List) response.b;
        v_2 adapter = this.fragment.adapter;
        if (adapter != null) {
            adapter.d(body);
        }

        String tag = "AAA";
        String size = String.valueOf(body != null ? Integer.valueOf(body.size()) : null);
        Log.d(tag, size);
    }

    @Override
    public final void c(qo.b_2 call, Throwable t) {
        rj.i_2.f(call, "call");
        rj.i_2.f(t, "t");
        // Failures are only logged, so the adapter keeps its previous contents.
        Log.d("AAA", "FF");
    }

    public ChannelListCallback(ChannelFragment fragment) {
        this.fragment = fragment;
    }
}
