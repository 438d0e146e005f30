/*
 * Reports a click on a cast image row by passing the adapter position captured at bind time, boxed
 * as an Integer, to the adapter's onImageClick callback.
 */
package app.browse;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CastImageClickListener implements  View.OnClickListener {
 public

final CastImageAdapter adapter;
public final int position;

   public CastImageClickListener(CastImageAdapter adapter,  int position) {
      this.adapter = adapter;
      this.position = position;
   }

   @Override 
   public void onClick(View view) {
      Intrinsics.checkNotNullParameter(this.adapter, "this$0");
      ((Function1)this.adapter.onImageClick).invoke(position);
   }
}
