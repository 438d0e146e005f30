/*
 * Binds five image buttons of an already inflated view tree by looking each one up by ID in a
 * fixed order. If a button is not found, it fails fast with an exception naming the first missing
 * one. Unlike the inflate factories, bind takes a view the caller has already created and does no
 * inflation itself.
 */
package of;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;

import com.ixsavo.control.smart.toshibatv.R;
import views.ViewFinder;

/**
 * A view binding class for layouts with LinearLayout at the root and containing five
 * androidx.appcompat.widget.AppCompatImageButton subviews.
 */
public final class RemoteButtonsBinding {

  @NonNull public final AppCompatImageButton downButton;

  @NonNull public final AppCompatImageButton leftButton;

  @NonNull public final AppCompatImageButton okButton;

  @NonNull public final AppCompatImageButton rightButton;

  @NonNull public final AppCompatImageButton upButton;

  public RemoteButtonsBinding(
      @NonNull AppCompatImageButton downButton, @NonNull AppCompatImageButton leftButton,
      @NonNull AppCompatImageButton okButton, @NonNull AppCompatImageButton rightButton,
      @NonNull AppCompatImageButton upButton) {
    this.downButton = downButton;
    this.leftButton = leftButton;
    this.okButton = okButton;
    this.rightButton = rightButton;
    this.upButton = upButton;
  }

  @NonNull
  public static RemoteButtonsBinding bind(@NonNull View rootView) {
    // Set before every lookup, so when a break leaves the block it still identifies the button
    // whose lookup returned null.
    int id;
    missingId:
    {
      // Lookups run down, left, ok, right, up, and only the first missing button is reported, even
      // if later ones are absent too.
      id = R.id.down_button;
      AppCompatImageButton downButton = (AppCompatImageButton) ViewFinder.findViewById(id, rootView);
      if (downButton == null) {
        break missingId;
      }

      id = R.id.left_button;
      AppCompatImageButton leftButton = (AppCompatImageButton) ViewFinder.findViewById(id, rootView);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.ok_button;
      AppCompatImageButton okButton = (AppCompatImageButton) ViewFinder.findViewById(id, rootView);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.right_button;
      AppCompatImageButton rightButton = (AppCompatImageButton) ViewFinder.findViewById(id, rootView);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.up_button;
      AppCompatImageButton upButton = (AppCompatImageButton) ViewFinder.findViewById(id, rootView);
      if (upButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast fails otherwise.
      LinearLayout layout = (LinearLayout) rootView;
      return new RemoteButtonsBinding(downButton, leftButton, okButton, rightButton, upButton);
    }
    // For example, if down and left resolve but ok does not, id equals R.id.ok_button and the
    // exception message carries that full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
