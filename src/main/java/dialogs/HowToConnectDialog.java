package dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.ixsavo.control.smart.toshibatv.R;

import app.click.BackClickListener;
import app.click.ControlsClickListener;

/**
 * "How to connect": the steps to reach the TV; the close icon and the button close it (the default branches of
 * BackClickListener and ControlsClickListener).
 */
public final class HowToConnectDialog extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_how_to_connect, container, false);
        view.findViewById(R.id.iv_close).setOnClickListener(new BackClickListener(this, 5));
        view.findViewById(R.id.tv_got_it).setOnClickListener(new ControlsClickListener(this, 4));
        return view;
    }
}
