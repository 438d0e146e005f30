/*
 * Lists online videos as rows showing a name, an address and a thumbnail loaded by Glide, built on
 * ListAdapter with WebVideoDiffCallback. Each row click goes to an ItemClickHandler built with
 * kind 1, this adapter and the row's item. onItemClick is stored as a public field typed on a
 * single video. Holders are made by inflating the row layout and verifying each required child
 * view, throwing with the missing view's resource name when one is absent.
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

import of.TextPairBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import listeners.ItemClickHandler;
import model.OnlineVideoItem;
import views.ViewFinder;

public final class WebVideoAdapter extends ListAdapter {

    public final Function1<OnlineVideoItem, Unit> onItemClick;

    public final class WebVideoViewHolder extends RecyclerView.ViewHolder {
        public final TextPairBinding binding;

        public WebVideoViewHolder(TextPairBinding binding) {
            super(binding.rootLayout);
            this.binding = binding;
        }
    }

    /**
     * Rows are matched by url, so two videos with the same address are one row. Full equals
     * decides whether that row is redrawn after a new list is submitted.
     */
    public static final class WebVideoDiffCallback extends DiffUtil.ItemCallback {
        @Override
        public final boolean areContentsTheSame(Object obj, Object obj2) {
            OnlineVideoItem oldItem = (OnlineVideoItem) obj;
            OnlineVideoItem newItem = (OnlineVideoItem) obj2;
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public final boolean areItemsTheSame(Object obj, Object obj2) {
            OnlineVideoItem oldItem = (OnlineVideoItem) obj;
            OnlineVideoItem newItem = (OnlineVideoItem) obj2;

            return Intrinsics.areEqual(oldItem.url, newItem.url);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        View render = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_web_video, parent, false);
        // i2 follows the id under check, so the exception names the first missing view. The card
        // is only checked for presence and is not kept in the binding.
        int i2 = R.id.cardView;
        if (((CardView) ViewFinder.findChildView(i2, render)) != null) {
            i2 = R.id.ivHolder;
            AppCompatImageView ivIcon = (AppCompatImageView) ViewFinder.findChildView(i2, render);
            if (ivIcon != null) {
                i2 = R.id.tvInfo;
                TextView tvInfo = (TextView) ViewFinder.findChildView(i2, render);
                if (tvInfo != null) {
                    i2 = R.id.tvTitle;
                    TextView tvTitle = (TextView) ViewFinder.findChildView(i2, render);
                    if (tvTitle != null) {
                        // The inflated root is cast to ConstraintLayout, so the row layout's root
                        // must be of that type.
                        return new WebVideoViewHolder(new TextPairBinding((ConstraintLayout) render, ivIcon, tvInfo, tvTitle));
                    }
                }
            }
        }
        String missingId = "Missing required view with ID: ".concat(render.getResources().getResourceName(i2));
        throw new NullPointerException(missingId);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WebVideoViewHolder holderData = (WebVideoViewHolder) holder;
        Intrinsics.checkNotNullParameter(holderData, "holder");
        Object item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        // getItem returns the raw element type, so the result is cast after the null check.
        OnlineVideoItem onlineVideoItem = (OnlineVideoItem) item;
        TextPairBinding binding = holderData.binding;
        binding.secondText.setText(onlineVideoItem.name);
        binding.firstText.setText(onlineVideoItem.url);
        View root = binding.rootLayout;
        // The thumbnail request is bound to the icon view, so rebinding a recycled row replaces
        // any earlier load on it.
        Glide.with(root.getContext()).load(onlineVideoItem.thumb).into(binding.iconImage);
        // A new handler per bind ties the click to the item shown now rather than to one from an
        // earlier bind.
        root.setOnClickListener(new ItemClickHandler(1, this, onlineVideoItem));
    }

    public WebVideoAdapter(Function1<OnlineVideoItem, Unit> onItemClick) {
        // Each adapter gets its own diff callback, which holds no state.
        super(new WebVideoDiffCallback());

        this.onItemClick = onItemClick;
    }
}
