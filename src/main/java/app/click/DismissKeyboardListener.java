/*
 * A dialog button listener that hides the soft keyboard shown for the given EditText when the
 * button is clicked.
 */
package app.click;

import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public final class DismissKeyboardListener implements DialogInterface.OnClickListener {

  public final EditText input;
  
  public final InputMethodManager inputMethodManager;
  
  public DismissKeyboardListener(InputMethodManager imm, EditText edt) {
    this.inputMethodManager = imm;
    this.input = edt;
  }

  @Override
  public final void onClick(DialogInterface dialog, int i) {
    InputMethodManager imm = this.inputMethodManager;
    // Uses the EditText's window token, so the field must still be attached to a window; flag 0
    // adds no hide options.
    imm.hideSoftInputFromWindow(this.input.getWindowToken(), 0);
  }
}
