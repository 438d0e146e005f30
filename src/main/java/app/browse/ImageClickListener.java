/*
 * Holds the adapter and the CastImage given at bind time. On click, it checks that the adapter
 * reference is not null and then passes that image to the adapter's onImageClick.
 */
package app.browse;

import android.view.View;

import images.CastImage;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Reports the item its row was bound with.
 */
public final class ImageClickListener implements  View.OnClickListener {
public
final ImageAdapter adapter;
   public


   final CastImage image;

   public ImageClickListener(ImageAdapter adapter,  CastImage image) {
      this.adapter = adapter;
      this.image = image;
   }

   @Override 
   public void onClick(View view) {
      Intrinsics.checkNotNullParameter(this.adapter, "this$0");
      ((Function1)this.adapter.onImageClick).invoke(this.image);
   }
}
