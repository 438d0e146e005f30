/*
 * Contract for walking a view tree into a JSON result and describing one view as JSON.
 */
package viewinfo;

import android.view.View;

import org.json.JSONObject;

public interface ViewTreeWalker {
  interface TraversalHandle { }

  void traverse(View root, JSONObject resultObject, TraversalHandle traversalHandle, boolean isActivity, boolean exploreMode);

  JSONObject getViewInfo(View view);
}
