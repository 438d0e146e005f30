/*
 * Renders languages as rows, each with a flag, a scrolling name and a checkbox icon; the row at
 * selectedPosition gets the selected background and checked icon. Rows come from rcv_language, and
 * LanguageViewHolder finds their views once. Each bind gives the row a LanguageClickListener
 * carrying the position and the item. The item list starts empty here, so rows appear only once
 * entries are added to items.
 */
package app.browse;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.click.LanguageSelectListener;

import com.ixsavo.control.smart.toshibatv.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import model.LanguageItem;

public final class LanguageAdapter extends RecyclerView.Adapter {
   public
   final ArrayList<LanguageItem> items;
   /**
    * Stored as OnLanguageClickListener, so the LanguageSelectListener passed in implements that
    * interface.
    */
   public
   final OnLanguageClickListener listener;
   /**
    * This field is static, so the highlighted position is shared by every LanguageAdapter
    * instance. Its starting value of -1 matches no row, so nothing is highlighted until it is set.
    */
   public static int selectedPosition = -1;

   public LanguageAdapter( LanguageSelectListener listener) {
      this.listener = listener;
      this.items = new ArrayList<>();
   }

   @Override 
   public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent,  int viewType) {
      View view = LayoutInflater.from( parent.getContext()).inflate(R.layout.rcv_language, parent,   false);
      return new LanguageViewHolder( view);
   }

   @Override 
   public void onBindViewHolder( RecyclerView.ViewHolder holder,  int position) {
      LanguageViewHolder viewHolder = (LanguageViewHolder) holder;
      LanguageItem item = (LanguageItem) this.items.get(position);
      // fails fast on a null entry
      for(LanguageItem entry:items){
          entry.getClass();
      }

           // Both branches set the background and the icon, so a recycled row that was selected is
           // reset. Example: with selectedPosition 3, only row 3 shows bg_item_language_selected
           // and ic_checkbox_selected.
           if(selectedPosition == position){
               viewHolder.container.setBackgroundResource(R.drawable.bg_item_language_selected);
               viewHolder.icon.setImageResource(R.drawable.ic_checkbox_selected);
           }else {
               viewHolder.container.setBackgroundResource(R.drawable.bg_language_df);
               viewHolder.icon.setImageResource(R.drawable.ic_checkbox_df);
           }

      viewHolder.name.setText(item.name);
      viewHolder.flag.setImageResource(item.flag);
      viewHolder.name.setHorizontallyScrolling(true);
      // Selecting the TextView is what lets a marquee ellipsize, if the layout sets one, scroll a
      // long name.
      viewHolder.name.setSelected(true);
      viewHolder.itemView.setOnClickListener(new LanguageClickListener(this, position, item));
   }

   @Override 
   public int getItemCount() {
      return this.items.size();
   }

   public static final class LanguageViewHolder extends RecyclerView.ViewHolder {
      public
      final ImageView icon;
      public
      final TextView name;
      public
      final LinearLayout container;
      public final ImageView flag;

      public LanguageViewHolder( View view) {
         super(view);
         View findViewById = view.findViewById(R.id.language_icon);
         Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
         this.icon = (ImageView) findViewById;
         View findViewById2 = view.findViewById(R.id.language_name);
         Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
         this.name = (TextView) findViewById2;
         View findViewById3 = view.findViewById(R.id.language);
         Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
         this.container = (LinearLayout) findViewById3;
         this.flag = view.findViewById(R.id.language_flag);
      }
   }

   public interface OnLanguageClickListener {
      void onItemClick(int i,  LanguageItem language);
   }
}
