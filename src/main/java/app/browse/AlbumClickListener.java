/*
 * Forwards a click on an album row to the adapter's onAlbumClick, passing only the list of items
 * inside the group captured at bind time, not the group itself.
 */
package app.browse;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import model.MediaGroup;

public final class AlbumClickListener implements  View.OnClickListener {
public
final AlbumAdapter adapter;
   public

   final MediaGroup item;

   public AlbumClickListener(AlbumAdapter adapter,  MediaGroup item) {
      this.adapter = adapter;
      this.item = item;
   }

   @Override 
   public void onClick(View view) {
      Intrinsics.checkNotNullParameter(this.adapter, "this$0");
      Intrinsics.checkNotNullParameter(this.item, "$item");
      ((Function1)this.adapter.onAlbumClick).invoke(this.item.items);
   }
}
