/*
 * A dialog button listener that reads the pairing key from an EditText, trims blanks from both
 * ends, sends the key to the current cast device, and then hides the keyboard. Nothing happens
 * when CastManager holds no device.
 */
package app.click;

import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import app.cast.CastManager;

public final class PairingKeyClickListener implements DialogInterface.OnClickListener {

  public final EditText input;
  
  public final InputMethodManager inputMethodManager;
  
  public PairingKeyClickListener(InputMethodManager imm, EditText edt) {
    this.input = edt;
    this.inputMethodManager = imm;
  }
  
  @Override
  public final void onClick(DialogInterface dialog, int v) {
    InputMethodManager imm = this.inputMethodManager;
    if (CastManager.getInstance().device != null) {
      EditText edt = this.input;
      String key1 = edt.getText().toString();
      // Worked trim: "  1234 " has k=6; start moves past two spaces to 2, then k drops from 6 to
      // 5, giving subSequence(2,6) = "1234". An empty or all-blank input ends with start > k and
      // sends "".
      int k = key1.length() - 1;
      int start = 0;
      boolean startFound = false;

      // trims leading and trailing characters up to and including space
      while (start <= k) {
        // Characters at or below 32 (space and control characters) count as blank, the same rule
        // String.trim uses.
        boolean isBlank = key1.charAt(!startFound ? start : k) <= 32;

        if (!startFound) {
          if (!isBlank) startFound = true;
          else
            start++;
        } else {
          if (!isBlank) break;
          k--;
        }
      }

      key1 = key1.subSequence(start, k + 1).toString();
      CastManager.getInstance().device.sendPairingKey(key1);
      imm.hideSoftInputFromWindow(edt.getWindowToken(), 0);
    }
  }
}
