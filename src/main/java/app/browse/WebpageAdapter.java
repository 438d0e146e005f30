/*
 * Shows a fixed set of eight websites, each as a row with an icon and a name, and hands a tapped
 * site to onItemClick. The list is submitted once in the constructor, so rows are ready before the
 * adapter is attached. WebpageDiffCallback compares sites by address only. A row click goes
 * through ClickHandler with kind 0, which takes this adapter as owner and the site as payload and
 * then invokes onItemClick.
 */
package app.browse;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsavo.control.smart.toshibatv.R;

import of.InfoBarBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import listeners.WebpageClickCallback;
import model.WebsiteItem;
import views.ViewFinder;

public final class WebpageAdapter extends ListAdapter {
    /**
     * The constructor stores a WebpageClickCallback here, which compiles only because that type is
     * assignable to this Function1 shape.
     */
    public final Function1<WebsiteItem, Unit> onItemClick;

    public final class WebpageViewHolder extends RecyclerView.ViewHolder {
        public final InfoBarBinding binding;

        public WebpageViewHolder(InfoBarBinding binding) {
            super(binding.rootLayout);
            this.binding = binding;
        }
    }


    public WebpageAdapter(Context context, WebpageClickCallback onItemClick) {

        super(WebpageDiffCallback.INSTANCE);
        Intrinsics.checkNotNullParameter(context, "context");

        this.onItemClick = onItemClick;
        // Each entry is a display name, an address and a drawable resource id. List order is the
        // display order, and the ids go straight to setImageResource when rows are bound.
        submitList(kotlin.collections.CollectionsKt.listOf(new WebsiteItem[]{
                new WebsiteItem("Youtube", "https://youtube.com", 2131231491),
                new WebsiteItem("Twitter", "https://twitter.com", 2131231461),
                new WebsiteItem("Tiktok", "https://www.tiktok.com/", 2131231449),
                new WebsiteItem("Instagram", "https://www.instagram.com/", 2131231227),
                new WebsiteItem("Buzz Video", "https://www.buzzvideos.com/", 2131231152),
                new WebsiteItem("Vimeo", "https://vimeo.com/watch", 2131231466),
                new WebsiteItem("IMDB", "https://www.imdb.com/", 2131231225),
                new WebsiteItem("Twitch", "https://www.twitch.tv/", 2131231460)
        }));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View render = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_webpage, parent, false);
        // i follows the id under check, so the exception names the first view that is missing.
        int i = R.id.ivIcon;
        AppCompatImageView iconImage = (AppCompatImageView) ViewFinder.findChildView(i, render);
        if (iconImage != null) {
            i = R.id.tvWebpage;
            TextView infoText = (TextView) ViewFinder.findChildView(i, render);
            if (infoText != null) {
                // The inflated root is cast to LinearLayoutCompat, so the row layout's root must
                // be of that type.
                return new WebpageViewHolder(new InfoBarBinding((LinearLayoutCompat) render, iconImage, infoText));
            }
        }
        String missingId = "Missing required view with ID: ".concat(render.getResources().getResourceName(i));
        throw new NullPointerException(missingId);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WebpageViewHolder holderData = (WebpageViewHolder) holder;
        Intrinsics.checkNotNullParameter(holderData, "holder");
        int n = position;
        Object item = getItem(n);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        WebsiteItem imageSetItem = (WebsiteItem) item;
        InfoBarBinding binding = holderData.binding;
        binding.infoText.setText(imageSetItem.name);
        binding.iconImage.setImageResource(imageSetItem.iconRes);
        // Kind 0 requires this adapter as owner and the site as payload, matching the casts in
        // ClickHandler's first branch.
        ClickHandler clickHandler = new ClickHandler(0, this, imageSetItem);
        binding.rootLayout.setOnClickListener(clickHandler);
    }
}
