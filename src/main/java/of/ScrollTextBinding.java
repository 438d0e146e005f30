/*
 * Collects three text views and two relative layouts from a scroll view layout into one holder of
 * final fields set by the constructor.
 */
package of;

import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * A view binding class for layouts with ScrollView at the root and containing three
 * AppCompatTextView and two RelativeLayout elements.
 */
public final class ScrollTextBinding {

  @NonNull public final AppCompatTextView titleText;

  @NonNull public final AppCompatTextView bodyText;

  @NonNull public final AppCompatTextView footerText;

  @NonNull public final RelativeLayout firstLayout;

  @NonNull public final RelativeLayout secondLayout;

  /**
   * Performs no lookups or checks. The three text parameters share one type and the two layout
   * parameters share another, so only their position tells them apart.
   */
  public ScrollTextBinding(
      @NonNull ScrollView rootView, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView bodyText, @NonNull AppCompatTextView footerText,
      @NonNull RelativeLayout firstLayout, @NonNull RelativeLayout secondLayout) {
    this.titleText = titleText;
    this.bodyText = bodyText;
    this.footerText = footerText;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
  }

}
