/*
 * ViewTreeWalker that hands each direct child of a ViewGroup to the FetchService traversal handle,
 * and reports a view's position and size on screen as a JSON rectangle. Parents that are not
 * ViewGroups produce no visits.
 */
package viewinfo;

import android.view.View;
import android.view.ViewGroup;

import fetch.FetchService;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import rectjson.RectJsonFactory;

public final class ChildViewTraverser implements ViewTreeWalker {
  /**
   * Reused buffer for getLocationOnScreen. It is shared across calls, so getViewInfo must not run
   * on several threads at once.
   */
  public final int[] location = new int[2];

  @Override
  public void traverse(View parentView, JSONObject resultObject,
                       ViewTreeWalker.TraversalHandle traversalHandle, boolean isActivity, boolean exploreMode) {
    if (!(parentView instanceof ViewGroup)) return;

    ViewGroup parent = (ViewGroup) parentView;

    if (isActivity) {
      // Group children by Z and visit them from the lowest Z upwards
      Map<Float, ArrayList<View>> sortedByZ = new HashMap<>();
      for (int i = 0; i < parent.getChildCount(); i++) {
        View child = parent.getChildAt(i);
        // Children with equal Z share one list in child order. For children A (Z 0), B (Z 4) and C
        // (Z 0), the visit order is A, C, B.
        ArrayList<View> views = sortedByZ.get(child.getZ());

        if (views == null) {
          views = new ArrayList<>();
          sortedByZ.put(child.getZ(), views);
        }

        views.add(child);
      }

      ArrayList<Float> zLevels = new ArrayList<>(sortedByZ.keySet());
      Collections.sort(zLevels);

      for (Float z : zLevels) {
        for (View child : sortedByZ.get(z)) {
          ((FetchService) traversalHandle).visitView(child, this, resultObject, exploreMode);
        }
      }
    } else {
      // Outside activity mode, children are visited in plain index order.
      for (int i = 0; i < parent.getChildCount(); i++) {
        View child = parent.getChildAt(i);
        ((FetchService) traversalHandle).visitView(child, this, resultObject, exploreMode);
      }
    }
  }

  @Override
  public JSONObject getViewInfo(View v) {
    // A null view yields a zero-sized rectangle at 0,0 instead of an exception.
    if (v == null) return RectJsonFactory.create(0, 0, 0, 0);
    int width = v.getWidth();
    int height = v.getHeight();
    v.getLocationOnScreen(location);
    return RectJsonFactory.create(location[0], location[1], width, height);
  }
}
