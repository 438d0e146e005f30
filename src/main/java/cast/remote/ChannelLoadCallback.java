package cast.remote;

import androidx.appcompat.widget.AppCompatTextView;

import action.ChannelDataRunnable;
import app.cast.AnalyticsUtils;
import of.RecyclerPanelBinding;
import media.ChannelResponse;
import qo.b0_2;

public final class ChannelLoadCallback implements qo.d_2<String> {

    public final ChannelFragment fragment;

    @Override
    public void e(qo.b_2<String> call, b0_2<String> response) {
        rj.i_2.f(call, "call");
        rj.i_2.f(response, "response");
        com.google.gson.j_2 converter = new com.google.gson.j_2();

        // Parses the body string into ChannelResponse. A null result shows tvEmpty instead of a
        // list.
        ChannelResponse parsed = (ChannelResponse) converter.b(ChannelResponse.class, response.b);

        if (parsed != null) {
            // List updates are posted to the UI thread together with the parsed response.
            this.fragment.requireActivity().runOnUiThread(new ChannelDataRunnable(2, this.fragment, parsed));
        }
        else {

            RecyclerPanelBinding panelBinding = this.fragment.binding;
            if (panelBinding == null) {
                rj.i_2.l("binding");
            }

            AppCompatTextView tvEmpty = panelBinding.tvEmpty;
            rj.i_2.e(tvEmpty, "tvEmpty");
            AnalyticsUtils.show(tvEmpty);
        }

    }

    @Override
    public void c(qo.b_2<String> call, Throwable t) {
        rj.i_2.f(call, "call");
        rj.i_2.f(t, "t");

        // Any request failure shows tvEmpty, the same as a response that parses to null.
        RecyclerPanelBinding panelBinding = this.fragment.binding;

        AppCompatTextView emptyView;
        if (panelBinding == null) {
            rj.i_2.l("binding");
            emptyView = null;
        } else {
            emptyView = panelBinding.tvEmpty;
        }

        AppCompatTextView tvEmpty = emptyView;
        rj.i_2.e(tvEmpty, "tvEmpty");
        AnalyticsUtils.show(tvEmpty);
    }

    public ChannelLoadCallback(ChannelFragment fragment) {
        this.fragment = fragment;
    }
}
