/*
 * On click, looks up the item at the stored position in the adapter's current list and passes it
 * to the adapter's clickListener. A position no longer in that list throws from List.get.
 */
package app.browse;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ListClickListener implements  View.OnClickListener {
public
final ImageListAdapter adapter;
   public  final int position;

   public ListClickListener(ImageListAdapter adapter,  int position) {
      this.adapter = adapter;
      this.position = position;
   }

   @Override 
   public void onClick(View view) {
      Intrinsics.checkNotNullParameter(this.adapter, "this$0");
      ((Function1)this.adapter.clickListener).invoke(this.adapter.getCurrentList().get(this.position));
   }
}
