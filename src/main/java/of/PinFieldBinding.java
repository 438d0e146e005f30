package of;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.poovam.pinedittextfield.SquarePinField;

/**
 * A view binding class for layouts with a ConstraintLayout at the root and containing a
 * SquarePinField.
 */
public final class PinFieldBinding {

  @NonNull public final SquarePinField pinField;

  /**
   * Only pinField is exposed, so callers that need the root must hold it themselves.
   */
  public PinFieldBinding(@NonNull ConstraintLayout rootView, @NonNull SquarePinField pinField) {
    this.pinField = pinField;
  }

}
