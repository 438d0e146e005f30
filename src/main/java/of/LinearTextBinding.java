/*
 * Bundles a LinearLayoutCompat root and two text views into one holder of final fields, each
 * assigned once by the constructor.
 */
package of;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

/**
 * A view binding class holding a LinearLayoutCompat and two AppCompatTextView subviews.
 */
public final class LinearTextBinding {

  @NonNull public final LinearLayoutCompat rootLayout;

  @NonNull public final AppCompatTextView firstText;

  @NonNull public final AppCompatTextView secondText;

  /**
   * Both text parameters share a type, so passing them in swapped order compiles but binds the
   * wrong views.
   */
  public LinearTextBinding(
      @NonNull LinearLayoutCompat rootLayout,
      @NonNull AppCompatTextView firstText,
      @NonNull AppCompatTextView secondText) {
    this.rootLayout = rootLayout;
    this.firstText = firstText;
    this.secondText = secondText;
  }

}
