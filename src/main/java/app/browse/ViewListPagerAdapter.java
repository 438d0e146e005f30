/*
 * Pager adapter over a fixed list of prebuilt views. Each page is the view at its index: it is
 * added to the container when the pager requests it and removed when the pager drops it. The view
 * itself serves as the page key, which is why isViewFromObject compares by equality.
 */
package app.browse;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ViewListPagerAdapter extends PagerAdapter {
    /**
     * Held by reference, so the page count follows this list's size.
     */
    public final ArrayList<View> views;

    @Override
    public final void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        Intrinsics.checkNotNullParameter(viewGroup, "container");
        Intrinsics.checkNotNullParameter(obj, "obj");
        viewGroup.removeView((View) obj);
    }

    @Override
    public final int getCount() {
        return views.size();
    }

    @Override
    public final Object instantiateItem(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "container");

        View view = views.get(i);
        // A view can have only one parent, so a page must be destroyed before it is instantiated
        // again, or addView throws IllegalStateException.
        viewGroup.addView(view);

        View view2 = views.get(i);
        Intrinsics.checkNotNullExpressionValue(view2, "get(...)");
        return view2;
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(obj, "obj");
        return Intrinsics.areEqual(view, obj);
    }

    public ViewListPagerAdapter(ArrayList<View> arrayList) {
        views = arrayList;
    }
}
