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

import rj.i_2;

import app.imagesearch.ImageHit;

/**
 * The item list starts empty and is filled from outside, and the row count is always its current
 * size.
 */
public final class ImageOnlineAdapter extends RecyclerView.g_2<ImageOnlineAdapter.ImageOnlineViewHolder> {
    public final Context context;

    public final OnImageClickListener listener;
    public final ArrayList<ImageHit> items;

    /**
     * listener is typed as OnImageClickListener but assigned an ImageClickHandler, so that handler
     * must implement it.
     */
    public ImageOnlineAdapter(Context context, ImageOnlineActivity.ImageClickHandler listener) {
        i_2.f(context, "context");
        this.context = context;
        this.listener = listener;
        this.items = new ArrayList<>();
    }

    @Override
    public ImageOnlineViewHolder onCreateViewHolder(
            ViewGroup viewGroup,
            int i
    ) {
        i_2.f(viewGroup, "parent");
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        return new ImageOnlineViewHolder(ImageItemBinding.inflate(inflater, viewGroup));
    }

    @Override
    public void onBindViewHolder(
            ImageOnlineViewHolder imageOnlineViewHolder,
            int i
    ) {
        i_2.f(imageOnlineViewHolder, "holder");
        // Loads the hit's URL using the adapter's context rather than the row view's context.
        com.bumptech.glide.n_2<Drawable> gGlideX = com.bumptech.glide.b_2
                .e(this.context)
                .k(this.items.get(i).getImageUrl());

        z6.y_2 transition = new z6.y_2();
        gGlideX
                .s(new h7.g_2().p(transition, true))
                .v(imageOnlineViewHolder.binding.imageView);

        CardView root = imageOnlineViewHolder.binding.cardRoot;
        i_2.e(root, "getRoot(...)");
        se.a_2 cardViewClickObservable
                = new se.a_2(root);

        // Both null checks fail fast before the throttled stream is built around the card.
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        uh.c_2 scheduler = ki.a_2.a;
        if (timeUnit == null) {
            throw new NullPointerException("unit is null");
        }
        if (scheduler == null) {
            throw new NullPointerException("scheduler is null");
        }

        // Throttle clicks on the card before passing the position on
        android.support.v4.media.b_2 clicks = new ei.e_2<>(
                cardViewClickObservable,
                timeUnit,
                scheduler
        );

        // Captures position i at bind time, so a click reports the index the row had when it was
        // bound.
        PositionClickLambda positionClick = new PositionClickLambda(this, i);
        com.applovin.exoplayer2.a.t0_2 consumer = new com.applovin.exoplayer2.a.t0_2(positionClick);

        // A new subscription on the card is made on every bind, including binds of recycled
        // holders.
        clicks.o(new di.c_2<>(consumer));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public static final class ImageOnlineViewHolder extends RecyclerView.d0_2 {
        public final ImageItemBinding binding;

        public ImageOnlineViewHolder(ImageItemBinding binding) {
            super(binding.cardRoot);
            this.binding = binding;
        }
    }

    public interface OnImageClickListener {
        void onItemClick(int i);
    }
}
