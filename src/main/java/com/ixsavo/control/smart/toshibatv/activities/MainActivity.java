package com.ixsavo.control.smart.toshibatv.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import app.device.TvKind;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.connectsdk.device.ConnectableDevice;
import com.ixsavo.control.smart.toshibatv.R;

import java.util.ArrayList;

import app.browse.FragmentListAdapter;
import app.cast.CastManager;
import app.click.DialogButtonListener;
import app.click.DialogDismissListener;
import app.remote.SamsungRemoteFragment;
import app.remote.androidtv.AndroidTvRemoteFragment;
import app.remote.roku.RokuRemoteFragment;
import app.socket.WebSocketManager;
import base.BaseActivity;
import cast.remote.ChannelFragment;
import cast.remote.ScreenCastFragment;
import cast.remote.SettingsFragment;
import of.MainScreenBinding;

/**
 * The main screen: the remote, cast, apps and settings tabs under the bottom bar, and the cast icon that offers to
 * connect or disconnect (CastManager). Back asks before leaving the app.
 */
public class MainActivity extends BaseActivity {
    public MainScreenBinding binding;
    public final ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ConstraintLayout root = (ConstraintLayout) getLayoutInflater().inflate(R.layout.activity_main, null, false);
        binding = new MainScreenBinding(root, root.findViewById(R.id.fl_container), root.findViewById(R.id.bottom_navigation),
                root.findViewById(R.id.toolbar), root.findViewById(R.id.tv_title), root.findViewById(R.id.vp_main));
        setContentView(root);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        CastManager.getInstance().context = getApplicationContext();
        fragments.add(remoteFragment(CastManager.getInstance().device));
        fragments.add(new ScreenCastFragment());
        fragments.add(new ChannelFragment());
        fragments.add(new SettingsFragment());
        // The remotes' touchpads take swipes, so the tabs change only through the bottom bar.
        binding.pager.setUserInputEnabled(false);
        binding.pager.setAdapter(new FragmentListAdapter(fragments, getSupportFragmentManager(), getLifecycle()));
        binding.bottomNavigation.setOnItemSelectedListener(this::showTab);
        binding.titleText.setText(binding.bottomNavigation.getMenu().getItem(0).getTitle());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A picker takes CastManager's screen while it is in front; back here, its dialogs show on this one again.
        CastManager.getInstance().activity = this;
    }

    /** The remote that fits the connected TV: Android TV's, Roku's, else Samsung's (which asks to connect first). */
    public static Fragment remoteFragment(ConnectableDevice device) {
        if (TvKind.isAndroidTv(device)) {
            return new AndroidTvRemoteFragment();
        }
        return TvKind.isRoku(device) ? new RokuRemoteFragment() : new SamsungRemoteFragment();
    }

    private boolean showTab(MenuItem item) {
        Menu menu = binding.bottomNavigation.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i) == item) {
                binding.pager.setCurrentItem(i, false);
            }
        }
        binding.titleText.setText(item.getTitle());
        // A Fire TV takes its keys over its WebSocket: its remote is the socket TV's screen.
        if (item.getItemId() == R.id.nav_remote && TvKind.isFireTv(CastManager.getInstance().device)) {
            startActivity(new Intent(this, WebSocketManager.class));
        }
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        CastManager.getInstance().attachToActivity(this, menu);
        return true;
    }

    @Override
    public void onBackPressed() {
        View view = getLayoutInflater().inflate(R.layout.dialog_exit, null, false);
        AlertDialog dialog = new AlertDialog.Builder(this).setView(view).create();
        view.findViewById(R.id.tv_exit).setOnClickListener(new DialogButtonListener(dialog, this, 0));
        view.findViewById(R.id.tv_cancel).setOnClickListener(new DialogDismissListener(dialog, 0));
        dialog.show();
    }
}
