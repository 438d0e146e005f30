/*
 * Displays image search hits as center-cropped cards in a RecyclerView and reports taps by row
 * position. Hits are held in items, which starts empty and whose size is the item count. Each bind
 * loads the hit's image URL with Glide. It then subscribes to the card's clicks, throttled to one
 * per second. The bound position goes through a PositionClickLambda wrapped in a ClickConsumer.
 */
package app.browse;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsavo.control.smart.toshibatv.activities.mediapicker.ImageOnlineActivity;

import of.ImageItemBinding;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import app.imagesearch.ImageHit;

public final class ImageOnlineAdapter extends RecyclerView.Adapter<ImageOnlineAdapter.ImageOnlineViewHolder> {
    public final Context context;

    public final OnImageClickListener listener;
    /**
     * Row data; an index in this list is the adapter position given to onBindViewHolder.
     */
    public final ArrayList<ImageHit> items;

    public ImageOnlineAdapter(Context context, ImageOnlineActivity.ImageClickHandler listener) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        // Stored as OnImageClickListener, so ImageClickHandler has to implement that interface for
        // this to compile.
        this.listener = listener;
        this.items = new ArrayList<>();
    }

    @Override
    public ImageOnlineViewHolder onCreateViewHolder(
            ViewGroup viewGroup,
            int i
    ) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        return new ImageOnlineViewHolder(ImageItemBinding.inflate(inflater, viewGroup));
    }

    @Override
    public void onBindViewHolder(
            ImageOnlineViewHolder imageOnlineViewHolder,
            int i
    ) {
        Intrinsics.checkNotNullParameter(imageOnlineViewHolder, "holder");
        com.bumptech.glide.RequestBuilder<Drawable> gGlideX = com.bumptech.glide.Glide
                .with(this.context)
                .load(this.items.get(i).getImageUrl());

        // CenterCrop scales the image to fill the view and trims whatever overflows, so every card
        // shows a full, uncropped-looking tile.
        com.bumptech.glide.load.resource.bitmap.CenterCrop transition = new com.bumptech.glide.load.resource.bitmap.CenterCrop();
        gGlideX
                .apply(new com.bumptech.glide.request.RequestOptions().transform(transition))
                .into(imageOnlineViewHolder.binding.imageView);

        CardView root = imageOnlineViewHolder.binding.cardRoot;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        // Emits one value for each click on the card root.
        cardview.clicks.CardViewClickObservable cardViewClickObservable
                = new cardview.clicks.CardViewClickObservable(root);

        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        io.reactivex.Scheduler scheduler = io.reactivex.schedulers.Schedulers.computation();
        if (timeUnit == null) {
            throw new NullPointerException("unit is null");
        }
        if (scheduler == null) {
            throw new NullPointerException("scheduler is null");
        }

        // Throttle clicks on the card before passing the position on
        io.reactivex.Observable<kotlin.Unit> clicks = new io.reactivex.internal.operators.observable.ObservableThrottleFirstTimed<>(
                cardViewClickObservable,
                1000L,
                timeUnit,
                scheduler
        );

        // Captures the position at bind time, so if rows move without a rebind, the older position
        // is the one reported.
        PositionClickLambda positionClick = new PositionClickLambda(this, i);
        ClickConsumer consumer = new ClickConsumer(positionClick);

        // The first click passes, and later clicks within 1000 ms of it are dropped. For example,
        // clicks at 0, 400 and 1200 ms deliver the ones at 0 and 1200.
        clicks.subscribe(consumer);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public static final class ImageOnlineViewHolder extends RecyclerView.ViewHolder {
        public final ImageItemBinding binding;

        public ImageOnlineViewHolder(ImageItemBinding binding) {
            // The card root becomes the holder's itemView.
            super(binding.cardRoot);
            this.binding = binding;
        }
    }

    /**
     * Receives the adapter position of a tapped card.
     */
    public interface OnImageClickListener {
        void onItemClick(int i);
    }
}
