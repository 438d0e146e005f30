/*
 * Shows media items as cards with a title and an image loaded by Glide. A card click passes the
 * clicked item plus the adapter's whole current list to onItemAction. ListAdapter holds the list,
 * and VideoDiffCallback decides which rows change when a new list is submitted. Holders are built
 * by inflating the row layout and checking that both required child views exist, failing fast with
 * the missing view's resource name otherwise.
 */
package app.browse;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixsavo.control.smart.toshibatv.R;

import java.util.List;

import of.CardTextImageBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import model.MediaItem;
import views.ViewFinder;

public final class VideoAdapter extends ListAdapter {
    /**
     * Called with the clicked item and the list being shown at click time.
     */
    public final Function2<MediaItem, List<MediaItem>, Unit> onItemAction;

    public final class VideoViewHolder extends RecyclerView.ViewHolder {
        public final CardTextImageBinding binding;

        public VideoViewHolder(CardTextImageBinding viewBinding) {

            super(viewBinding.cardRoot);
            this.binding = viewBinding;

        }
    }

    @SuppressWarnings("unchecked")
    public VideoAdapter(Function2<? super MediaItem, ? super List<MediaItem>, Unit> pVar) {

        super(new VideoDiffCallback());

        // The cast only strips the wildcards. Calls through it pass a MediaItem and a
        // List<MediaItem>, which the ? super bounds accept.
        this.onItemAction = (Function2<MediaItem, List<MediaItem>, Unit>) (Function2) pVar;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VideoViewHolder holderData = (VideoViewHolder) holder;
        Intrinsics.checkNotNullParameter(holderData, "holder");

        // getItem returns the raw element type here, so the result is cast to MediaItem.
        MediaItem item = (MediaItem) getItem(position);

        CardTextImageBinding binding = holderData.binding;
        binding.text.setText(item.title);
        AppCompatImageView ivImage = binding.image;
        // The request is bound to the image view, so rebinding a recycled card for another item
        // replaces the earlier load on that view.
        Glide.with(ivImage).load(item.uri).into(ivImage);


        // A new listener per bind holds this bind's item, so a recycled card never reports the
        // item it showed before.
        VideoItemClickListener videoItemClickListener = new VideoItemClickListener(this, item);
        binding.cardRoot.setOnClickListener(videoItemClickListener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View render = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_item_video, parent, false);
        // i always holds the id being checked, so the exception below names the first view that is
        // missing.
        int i = R.id.iv_image;
        AppCompatImageView ivImage = (AppCompatImageView) ViewFinder.findChildView(i, render);
        if (ivImage != null) {
            i = R.id.tv_duration;
            AppCompatTextView tvText = (AppCompatTextView) ViewFinder.findChildView(i, render);
            if (tvText != null) {
                // The view found under tv_duration fills the binding's text slot, and
                // onBindViewHolder writes the item's title into it.
                return new VideoViewHolder(new CardTextImageBinding((CardView) render, ivImage,  tvText));
            }
        }
        String missingId = "Missing required view with ID: ".concat(render.getResources().getResourceName(i));
        throw new NullPointerException(missingId);
    }

    /**
     * Rows are matched by comparing id with ==, and redrawn when equals reports a difference. An
     * item with the same id but changed fields is therefore updated in place rather than removed
     * and re-added.
     */
    public static final class VideoDiffCallback extends DiffUtil.ItemCallback {
        @Override
        public final boolean areContentsTheSame(Object obj, Object obj2) {
            MediaItem oldItem = (MediaItem) obj;
            MediaItem newItem = (MediaItem) obj2;
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public final boolean areItemsTheSame(Object obj, Object obj2) {
            MediaItem oldItem = (MediaItem) obj;
            MediaItem newItem = (MediaItem) obj2;
            return oldItem.id == newItem.id;
        }
    }
}
