/*
 * Retrofit callback for a channel request whose body is a JSON string. The body is parsed with
 * Gson into a ChannelResponse. A parsed result goes to a ChannelDataRunnable on the activity's UI
 * thread. A null parse or a failed call shows the fragment's empty-state text view instead.
 */
package cast.remote;

import androidx.appcompat.widget.AppCompatTextView;

import action.ChannelDataRunnable;
import app.cast.AnalyticsUtils;
import of.RecyclerPanelBinding;
import media.ChannelResponse;
import retrofit2.Response;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;
import com.google.gson.Gson;

public final class ChannelLoadCallback implements Callback<String> {

    public final ChannelFragment fragment;

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        Gson converter = new Gson();

        // Gson returns null for a null body, which leads to the empty-state branch; malformed JSON
        // throws from fromJson and never reaches that branch.
        ChannelResponse parsed = converter.fromJson(response.body(), ChannelResponse.class);

        if (parsed != null) {
            this.fragment.requireActivity().runOnUiThread(new ChannelDataRunnable(2, this.fragment, parsed));
        }
        else {

            RecyclerPanelBinding panelBinding = this.fragment.binding;
            if (panelBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            AppCompatTextView tvEmpty = panelBinding.titleText;
            Intrinsics.checkNotNullExpressionValue(tvEmpty, "tvEmpty");
            AnalyticsUtils.show(tvEmpty);
        }

    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");

        // A missing binding throws here, so the empty view is shown only once the fragment's view
        // binding exists.
        RecyclerPanelBinding panelBinding = this.fragment.binding;

        AppCompatTextView emptyView;
        if (panelBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            emptyView = null;
        } else {
            emptyView = panelBinding.titleText;
        }

        AppCompatTextView tvEmpty = emptyView;
        Intrinsics.checkNotNullExpressionValue(tvEmpty, "tvEmpty");
        AnalyticsUtils.show(tvEmpty);
    }

    public ChannelLoadCallback(ChannelFragment fragment) {
        this.fragment = fragment;
    }
}
