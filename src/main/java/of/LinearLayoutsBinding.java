package of;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * A view binding class for layouts with ConstraintLayout at the root and containing an
 * AppCompatImageView, two LinearLayoutCompat subviews and an AppCompatTextView.
 */
public final class LinearLayoutsBinding {

  @NonNull public final AppCompatImageView image;

  @NonNull public final LinearLayoutCompat firstLayout;

  @NonNull public final LinearLayoutCompat secondLayout;

  @NonNull public final AppCompatTextView text;

  /**
   * Both layouts share the LinearLayoutCompat type, so firstLayout and secondLayout rely on
   * argument order alone. rootLayout is not stored, and only the four children are exposed.
   */
  public LinearLayoutsBinding(
      @NonNull ConstraintLayout rootLayout, @NonNull AppCompatImageView image,
      @NonNull LinearLayoutCompat firstLayout, @NonNull LinearLayoutCompat secondLayout,
      @NonNull AppCompatTextView text) {
    this.image = image;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.text = text;
  }

}
