/*
 * Holds four settings rows and one toggle switch, a third-party SwitchButton widget, as final
 * fields.
 */
package of;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.suke.widget.SwitchButton;

public final class SwitchSettingsBinding {

    @NonNull
    public final RelativeLayout firstRow;

    @NonNull
    public final RelativeLayout secondRow;

    @NonNull
    public final RelativeLayout thirdRow;

    @NonNull
    public final RelativeLayout fourthRow;

    @NonNull
    public final SwitchButton toggleSwitch;

    /**
     * The four rows share the RelativeLayout type and are positional, so misordering them compiles
     * but binds the wrong row to each field.
     */
    public SwitchSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout firstRow, @NonNull RelativeLayout secondRow, @NonNull RelativeLayout thirdRow, @NonNull RelativeLayout fourthRow, @NonNull SwitchButton toggleSwitch) {
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.fourthRow = fourthRow;
        this.toggleSwitch = toggleSwitch;
    }
}
