/*
 * Feeds a ViewPager2 from a list of Fragment instances. The page count is the list's size at each
 * query, and createFragment returns the stored instance at that index rather than building a new
 * one.
 */
package app.browse;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentListAdapter extends FragmentStateAdapter {
   public
   final ArrayList<Fragment> fragments;

   public FragmentListAdapter( ArrayList<Fragment> fragments,  FragmentManager fragmentManager,  Lifecycle lifecycle) {
      super(fragmentManager, lifecycle);
      Intrinsics.checkNotNullParameter(fragments, "fragments");
      this.fragments = fragments;
   }

   @Override 
   public int getItemCount() {
      return this.fragments.size();
   }

   /**
    * A position past the end of the list throws IndexOutOfBoundsException from ArrayList.get.
    */
   @Override 
   public Fragment createFragment(int position) {
      return (Fragment) this.fragments.get(position);
   }
}
