/*
 * Inflates the connect dialog layout, finds its cancel and connect text views by ID and returns
 * them in one holder of final fields. If either lookup returns null, inflate throws an exception
 * naming that view instead of returning a partial binding.
 */
package of;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.ixsavo.control.smart.toshibatv.R;
import views.ViewFinder;

/**
 * A view binding class for layouts with LinearLayoutCompat at the root and containing two
 * AppCompatTextViews.
 */
public final class ConnectDialogBinding {

  /**
   * The root of the layout.
   */
  @NonNull public final LinearLayoutCompat root;

  @NonNull public final AppCompatTextView cancelText;

  @NonNull public final AppCompatTextView connectText;

  public ConnectDialogBinding(@NonNull LinearLayoutCompat root,
      @NonNull AppCompatTextView cancelText, @NonNull AppCompatTextView connectText) {
    this.root = root;
    this.cancelText = cancelText;
    this.connectText = connectText;
  }

  @NonNull
  public static ConnectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attachToRoot false, the root comes back detached, and the caller must
    // place it, for example into a dialog.
    View root = inflater.inflate(R.layout.dialog_connect_tv, null, false);
    int id;
    missingId:
    {
      id = R.id.tv_cancel;
      AppCompatTextView cancelText = (AppCompatTextView) ViewFinder.findViewById(id, root);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_connect;
      AppCompatTextView connectText = (AppCompatTextView) ViewFinder.findViewById(id, root);
      if (connectText == null) {
        break missingId;
      }

      return new ConnectDialogBinding((LinearLayoutCompat) root, cancelText, connectText);
    }
    // Reached only by a break, while id still holds the failed lookup: if tv_cancel resolves but
    // tv_connect does not, the message names tv_connect.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
