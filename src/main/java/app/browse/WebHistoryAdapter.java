/*
 * Shows browsing history entries as rows with a title, an address, a site icon and a delete
 * button, built on ListAdapter with HistoryDiffCallback. Binding fetches the icon with Glide, from
 * a fixed icon address for addresses containing one host string and from the site's /favicon.ico
 * for all others. The delete icon gets a SelectClickListener and the row body a
 * DeselectClickListener, each built around this adapter and the entry. onItemAction is the stored
 * callback, typed on an entry and a Boolean.
 */
package app.browse;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixsavo.control.smart.toshibatv.R;

import java.net.URI;
import java.net.URISyntaxException;

import binding.WebHistoryBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import model.GalleryItem;
import views.ViewFinder;

public final class WebHistoryAdapter extends ListAdapter {
    public final Function2<GalleryItem, Boolean, Unit> onItemAction;

    public static final class HistoryDiffCallback extends DiffUtil.ItemCallback {

        /**
         * One shared instance serves every adapter because the callback keeps no state.
         */
        public static final HistoryDiffCallback INSTANCE = new HistoryDiffCallback();

        @Override
        public final boolean areContentsTheSame(Object obj, Object obj2) {
            GalleryItem oldItem = (GalleryItem) obj;
            GalleryItem newItem = (GalleryItem) obj2;

            return Intrinsics.areEqual(oldItem, newItem);
        }

        /**
         * Two entries count as the same row when their url() values are equal. Entries with the
         * same address but a different title are one row, which is redrawn when equals reports a
         * difference.
         */
        @Override
        public final boolean areItemsTheSame(Object obj, Object obj2) {
            GalleryItem oldItem = (GalleryItem) obj;

            GalleryItem newItem = (GalleryItem) obj2;

            return Intrinsics.areEqual(oldItem.url(), newItem.url());
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        View render = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_web_history, recyclerView, false);
        // i2 always holds the id being checked, so the exception names the first missing view. The
        // cardView lookup only tests that the view is present, and its result is not kept.
        int i2 = R.id.cardView;
        if (((CardView) ViewFinder.findChildView(i2, render)) != null) {
            i2 = R.id.ivDelete;
            AppCompatImageView deleteIcon = (AppCompatImageView) ViewFinder.findChildView(i2, render);
            if (deleteIcon != null) {
                i2 = R.id.ivWebIcon;
                AppCompatImageView webIcon = (AppCompatImageView) ViewFinder.findChildView(i2, render);
                if (webIcon != null) {
                    i2 = R.id.tvTitle;
                    TextView title = (TextView) ViewFinder.findChildView(i2, render);
                    if (title != null) {
                        i2 = R.id.tvUrl;
                        TextView url = (TextView) ViewFinder.findChildView(i2, render);
                        if (url != null) {
                            // The inflated root is cast to ConstraintLayout, so the row layout's
                            // root must be of that type.
                            return new HistoryViewHolder(new WebHistoryBinding((ConstraintLayout) render, deleteIcon, webIcon, title, url));
                        }
                    }
                }
            }
        }
        String missingId = "Missing required view with ID: ".concat(render.getResources().getResourceName(i2));
        throw new NullPointerException(missingId);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HistoryViewHolder holderData = (HistoryViewHolder) holder;
        Intrinsics.checkNotNullParameter(holderData, "holder");
        Object item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        GalleryItem galleryItem = (GalleryItem) item;
        WebHistoryBinding binding = holderData.binding;
        binding.title.setText(galleryItem.title());
        binding.url.setText(galleryItem.url());
        // The host match is case-sensitive because ignoreCase is false. Any other address gets its
        // /favicon.ico, or null when it does not parse as a URI.
        String url = kotlin.text.StringsKt.contains(galleryItem.url(), "youtube.com", false) ? "https://www.youtube.com/s/desktop/ef1623de/img/favicon_32x32.png" :
                faviconUrl(galleryItem.url());

        AppCompatImageView webIcon = binding.webIcon;

        View root = binding.root;
        // The request uses the root's context but loads into the icon view, so rebinding replaces
        // the earlier load on that view.
        Glide.with(root.getContext()).load(url).into(webIcon);


        // Fresh listeners per bind wrap the entry shown now, so a recycled row never acts on an
        // earlier entry.
        binding.deleteIcon.setOnClickListener(new SelectClickListener(this, galleryItem));

        root.setOnClickListener(new DeselectClickListener(this, galleryItem));
    }

    /**
     * The site's icon: "/favicon.ico" resolved against the page's address; none (null) for an
     * address that does not parse.
     */
    private String faviconUrl(String str) {
        try {
            URI uri = new URI(str);
            String base = "/favicon.ico";

            // An absolute-path reference replaces the page's whole path and drops its query and
            // fragment, while keeping scheme and host. For example, a page path of
            // /news/today?id=3 becomes /favicon.ico on the same host.
            URI resolved = uri.resolve(base);
            String result = resolved.toString();

            return result;
        } catch (URISyntaxException e) {
            return null;
        }
    }

    public final class HistoryViewHolder extends RecyclerView.ViewHolder {
        public final WebHistoryBinding binding;

        public HistoryViewHolder(WebHistoryBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    @SuppressWarnings("unchecked")
    public WebHistoryAdapter(Function2<? super GalleryItem, ? super Boolean, Unit> onItemAction) {
        super(HistoryDiffCallback.INSTANCE);

        // The unchecked cast only strips the wildcards from the callback's type.
        this.onItemAction = (Function2<GalleryItem, Boolean, Unit>) onItemAction;
    }
}
