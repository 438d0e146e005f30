/*
 * Shows media groups as album rows in a RecyclerView, each with its name and its item count in
 * parentheses. ListAdapter diffs new lists with AlbumDiffCallback. onCreateViewHolder inflates
 * rv_item_album and wraps its views in a LinearTextBinding. onBindViewHolder fills the two texts
 * and attaches an AlbumClickListener, which hands the album's items to onAlbumClick.
 */
package app.browse;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import of.LinearTextBinding;

import com.ixsavo.control.smart.toshibatv.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import model.MediaGroup;
import model.MediaItem;

import views.ViewFinder;

public final class AlbumAdapter extends ListAdapter<MediaGroup, AlbumAdapter.AlbumViewHolder> {
   public
   final Function1<List<MediaItem>, Unit> onAlbumClick;

   /**
    * Rows count as the same album when their ids match under ==. They need no rebind when the
    * groups are equal by equals, which Intrinsics.areEqual checks with two nulls counting as
    * equal.
    */
   public
   static final class AlbumDiffCallback extends DiffUtil.ItemCallback<MediaGroup> {
      @Override
      public boolean areContentsTheSame(MediaGroup Album, MediaGroup Album2) {
         return Intrinsics.areEqual(Album, Album2);
      }

      @Override
      public boolean areItemsTheSame(MediaGroup oldItem, MediaGroup newItem) {
         return oldItem.id == newItem.id;
      }
   }

   public final class AlbumViewHolder extends RecyclerView.ViewHolder {
      public final LinearTextBinding binding;


      public AlbumViewHolder(LinearTextBinding binding) {
         super(binding.rootLayout);
         this.binding = binding;
      }
   }

   public AlbumAdapter( Function1<? super List<MediaItem>, Unit> onAlbumClick) {
      super(new AlbumDiffCallback());
      this.onAlbumClick = (Function1<List<MediaItem>, Unit>) onAlbumClick;
   }

   /**
    * Each lookup stores its id in i before the null check, so the thrown message names the first
    * view the layout lacks. iv_image is only checked for presence and is not kept in the binding.
    */
   @Override 
   public AlbumViewHolder onCreateViewHolder( ViewGroup parent,  int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      View inflate = LayoutInflater.from(parent.getContext()).inflate(com.ixsavo.control.smart.toshibatv.R.layout.rv_item_album, parent, false);
      int i = R.id.iv_image;
      if ((AppCompatImageView) ViewFinder.find(i, inflate) != null) {
         i = R.id.tv_count;
         AppCompatTextView appCompatTextView = (AppCompatTextView) ViewFinder.find(i, inflate);
         if (appCompatTextView != null) {
            i = R.id.tv_name;
            AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewFinder.find(i, inflate);
            if (appCompatTextView2 != null) {
               LinearTextBinding linearTextBinding = new LinearTextBinding((LinearLayoutCompat) inflate, appCompatTextView, appCompatTextView2);
               return new AlbumViewHolder(linearTextBinding);
            }
         }
      }
      String resourceName = inflate.getResources().getResourceName(i);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public void onBindViewHolder(AlbumViewHolder albumViewHolder, int i) {
      AlbumViewHolder holder = albumViewHolder;
      Intrinsics.checkNotNullParameter(holder, "holder");
      MediaGroup item = getItem(i);
      Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
      MediaGroup album = item;
      // A new listener is set on every bind and replaces the one a recycled row had, so a click
      // reports the group that row now shows.
      holder.itemView.setOnClickListener(new AlbumClickListener(this, album));
      LinearTextBinding linearTextBinding = holder.binding;
      linearTextBinding.secondText.setText(album.name);
      // Example: a group holding 12 items shows "(12)", and an empty group shows "(0)".
      linearTextBinding.firstText.setText("(" + album.items.size() + ")");
   }
}
