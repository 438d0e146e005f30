package app.browse;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Looks the item up in the current list at click time, using the position captured at bind time.
 */
public final class ImageClickListener implements  View.OnClickListener {
public
final ImageAdapter adapter;
   public


   final int position;

   public ImageClickListener(ImageAdapter adapter,  int position) {
      this.adapter = adapter;
      this.position = position;
   }

   @Override 
   public void onClick(View view) {
      Intrinsics.checkNotNullParameter(this.adapter, "this$0");
      ((Function1)this.adapter.onImageClick).invoke(this.adapter.getCurrentList().get(this.position));
   }
}
