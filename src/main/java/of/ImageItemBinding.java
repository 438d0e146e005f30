/*
 * Inflates the item layout, looks up its image view and returns the root and image together in one
 * holder. If the image cannot be found, it throws an exception naming that view.
 */
package of;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.ixsavo.control.smart.toshibatv.R;
import views.ViewFinder;

/**
 * A view binding class for layouts with CardView at the root and containing an AppCompatImageView
 * subview.
 */
public final class ImageItemBinding {

  /**
   * The root of the layout.
   */
  @NonNull public final CardView cardRoot;

  @NonNull public final AppCompatImageView imageView;

  public ImageItemBinding(@NonNull CardView cardRoot, @NonNull AppCompatImageView imageView) {
    this.cardRoot = cardRoot;
    this.imageView = imageView;
  }

  @NonNull
  public static ImageItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // The parent, which may be null, supplies layout parameters for the root, while attachToRoot
    // false leaves adding the view to the caller.
    View root = inflater.inflate(R.layout.rv_item_image, parent, false);
    int id;
    missingId:
    {
      id = R.id.iv_image;
      AppCompatImageView imageView = (AppCompatImageView) ViewFinder.findViewById(id, root);
      if (imageView == null) {
        break missingId;
      }

      // The layout root must be a CardView; any other root type fails here with a
      // ClassCastException.
      return new ImageItemBinding((CardView) root, imageView);
    }
    // Reached only when the image lookup returns null; id still holds R.id.iv_image, so the
    // message carries that resource name.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
