/*
 * Wires the settings tab. The vibration switch is loaded from and written back to the
 * package-named preferences, and the four rows open language, share, rate and policy. The first
 * three rows use shared click listeners told apart by the number they are given, while the policy
 * row starts its screen directly.
 */
package cast.remote;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.ixsavo.control.smart.toshibatv.R;
import com.ixsavo.control.smart.toshibatv.activities.PolicyActivity;

import app.click.ControlClickListener;
import app.remote.androidtv.ClickHandler;
import cast.image.VideoNavClickListener;
import of.SwitchSettingsBinding;

/**
 * The settings tab: the vibration switch (KEY_VIBRATE in the preferences named after the package, read by the
 * remotes), then language, share, rate and policy.
 */
public final class SettingsFragment extends Fragment {
    public SwitchSettingsBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.fragment_settings, container, false);
        binding = new SwitchSettingsBinding(root, root.findViewById(R.id.rl_language), root.findViewById(R.id.rl_share),
                root.findViewById(R.id.rl_rate), root.findViewById(R.id.rl_policy), root.findViewById(R.id.sw_vibrate));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SharedPreferences preferences = requireContext().getSharedPreferences(requireContext().getPackageName(), Context.MODE_PRIVATE);
        // The switch is checked before the listener is attached, so loading the stored value does
        // not write it back. The value defaults to off when it has never been set.
        binding.toggleSwitch.setChecked(preferences.getBoolean("KEY_VIBRATE", false));
        // apply saves asynchronously, so the switch stays responsive; the remotes read the new
        // value the next time they check it.
        binding.toggleSwitch.setOnCheckedChangeListener((button, checked) -> preferences.edit().putBoolean("KEY_VIBRATE", checked).apply());
        // The rows follow the layout order: language, share, rate, then policy.
        binding.firstRow.setOnClickListener(new ControlClickListener(this, 4));
        binding.secondRow.setOnClickListener(new VideoNavClickListener(this, 1));
        binding.thirdRow.setOnClickListener(new ClickHandler(this, 1));
        binding.fourthRow.setOnClickListener(v -> startActivity(new Intent(requireContext(), PolicyActivity.class)));
    }
}
