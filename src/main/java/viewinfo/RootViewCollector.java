package viewinfo;

import android.view.View;
import android.view.ViewParent;

import display.DisplayInfo;

import app.foreground.ActiveViewRegistry;

import fetch.FetchService;

import org.json.JSONObject;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;

import mapping.OutputModeMapper;

import rectjson.RectJsonFactory;

import adsession.TrackedView;

import util.Utils;

public final class RootViewCollector implements ViewTreeWalker {
  public final ViewTreeWalker delegate;

  /**
   * The first argument is ignored. Roots come only from ActiveViewRegistry, so with no registry
   * instance nothing is visited. traversalHandle must be a FetchService or the cast throws.
   */
  @Override
  public void traverse(View ignore, JSONObject resultObject,
                       ViewTreeWalker.TraversalHandle traversalHandle, boolean isActivity, boolean exploreMode) {

    // Uniquify root views using identity semantics and keep them sorted in
    // ascending Z order.
    ArrayList<View> roots = new ArrayList<>();

    // Build roots from currently active views.
    ActiveViewRegistry registry = ActiveViewRegistry.instance;
    if (registry != null) {
      Collection<TrackedView> views = registry.getViews();
      // Identity keys, so two roots that compare equal still each count once per distinct object.
      // The expected size is derived from the registry count.
      IdentityHashMap<View, View> seen = new IdentityHashMap<>(views.size() * 2 + 3);
      for (TrackedView tv : views) {
        View activeView = (View) tv.viewReference.get();
        if (activeView == null) continue;

        // Quick visibility check: skip views that are not attached or not shown
        boolean visible = activeView.isAttachedToWindow() && activeView.isShown();
        if (!visible) continue;

        // Skip views that have a fully transparent view in their parent chain
        boolean transparent = false;
        // A single alpha of 0 anywhere up to the top of the chain hides the view, even when
        // isShown() reports true.
        View cur = activeView;
        while (cur != null) {
          if (cur.getAlpha() == 0.0f) {
            transparent = true;
            break;
          }
          ViewParent parent = cur.getParent();
          cur = (parent instanceof View) ? (View) parent : null;
        }
        if (transparent) continue;
        View root = activeView.getRootView();
        if (root == null) continue;
        // Prevent duplicates
        if (!seen.containsKey(root)) {
          seen.put(root, root);
          // Insert in ascending z order
          float z = root.getZ();
          // Insertion from the end keeps roots sorted by Z. Equal Z stays after earlier roots, so
          // registry order breaks ties. For example, roots at Z 0 and 2 plus a new Z 1 put it at
          // index 1.
          int idx = roots.size();
          while (idx > 0 && roots.get(idx - 1).getZ() > z) idx--;
          roots.add(idx, root);
        }

      }
    }

    // Now traverse each collected root in ascending Z order.
    for (View root : roots) {
      ((FetchService) traversalHandle).visitView(root, delegate, resultObject, exploreMode);
    }
  }

  /**
   * Returns a zero rect whose only payload is noOutputDevice; the view argument is never read.
   */
  @Override
  public JSONObject getViewInfo(View v) {
    boolean noOutputDevice = false;
    JSONObject result = RectJsonFactory.create(0, 0, 0, 0);
    int outputMode = DisplayInfo.uiModeManager.getCurrentModeType();
    // Map the UI mode type to an output status before looking up its switch index
    int status = (outputMode != 1 ? outputMode != 4 ? 3 : 1 : 2) == 1 ? DisplayInfo.outputDeviceStatus : 2;
    switch (RectJsonFactory.WhenMappings.values[OutputModeMapper.ordinal(status)]) {
      case 1:
        noOutputDevice = true;
        break;
    }
    // If put fails, the error is logged and the zero rect is still returned without the flag.
    try {
      result.put("noOutputDevice", noOutputDevice);
    } catch (JSONException e) {
      Utils.logError("Error with setting output device status", e);
    }
    return result;
  }

  public RootViewCollector(ChildViewTraverser delegate) {
    this.delegate = delegate;
  }
}
