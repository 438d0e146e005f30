/*
 * Retrofit callback that passes a fetched list to the fragment's ListAdapter and logs the list
 * size; a failure is only logged.
 */
package cast.remote;

import android.util.Log;

import androidx.recyclerview.widget.ListAdapter;

import java.util.List;

import retrofit2.Response;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;

public final class ChannelListCallback implements Callback {

    public final ChannelFragment fragment;

    @Override
    public final void onResponse(Call call, Response response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        // The body is cast without a check. A null body still reaches submitList, which clears the
        // adapter, and it logs the text null; a 12-item body logs 12.
        List body = (List) response.body();
        ListAdapter adapter = this.fragment.adapter;
        if (adapter != null) {
            adapter.submitList(body);
        }

        String tag = "AAA";
        String size = String.valueOf(body != null ? Integer.valueOf(body.size()) : null);
        Log.d(tag, size);
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        Log.d("AAA", "FF");
    }

    public ChannelListCallback(ChannelFragment fragment) {
        this.fragment = fragment;
    }
}
