/*
 * Bundles a constraint layout and two text views into one holder of final fields, each set once by
 * the constructor.
 */
package of;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * A view binding class holding a ConstraintLayout and two AppCompatTextView subviews.
 */
public final class ConstraintTextBinding {

  @NonNull public final ConstraintLayout rootLayout;

  @NonNull public final AppCompatTextView firstText;

  @NonNull public final AppCompatTextView secondText;

  /**
   * Both text parameters share a type, so the compiler cannot catch them being passed in the wrong
   * order.
   */
  public ConstraintTextBinding(
      @NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatTextView firstText,
      @NonNull AppCompatTextView secondText) {
    this.rootLayout = rootLayout;
    this.firstText = firstText;
    this.secondText = secondText;
  }

}
