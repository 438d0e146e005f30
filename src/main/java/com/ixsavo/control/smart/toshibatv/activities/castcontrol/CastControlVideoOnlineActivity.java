package com.ixsavo.control.smart.toshibatv.activities.castcontrol;

import android.os.Bundle;
import android.widget.ImageView;
import android.support.v4.media.session.c_2;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixsavo.control.smart.toshibatv.R;

import api.ApiClientFactory;
import app.cast.CastManager;
import app.click.ActivityClickListener;
import app.click.MultiActionClickListener;
import app.click.ToolbarClickListener;
import app.click.VolumeClickListener;
import base.BaseActivity;
import model.OnlineVideoItem;

/**
 * The Roku's controls for a web video it plays (extra "media"): volume down and up, play/pause, and back, which
 * also leaves the video on the TV.
 */
public final class CastControlVideoOnlineActivity extends BaseActivity {
    public static final int defaultFlag = 0;
    public OnlineVideoItem media;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cast_control_video_online);
        media = getIntent().getParcelableExtra("media");
        if (media != null) {
            ((TextView) findViewById(R.id.tv_title)).setText(media.name);
            Glide.with(this).load(media.thumb).into((ImageView) findViewById(R.id.iv_thumb));
        }
        findViewById(R.id.iv_back).setOnClickListener(new VolumeClickListener(this, 2));
        findViewById(R.id.iv_volume_down).setOnClickListener(new ToolbarClickListener(this, 3));
        findViewById(R.id.iv_play_pause).setOnClickListener(new ActivityClickListener(this, 2));
        findViewById(R.id.iv_volume_up).setOnClickListener(new MultiActionClickListener(this, 3));
    }

    @Override
    public final void onResume() {
        super.onResume();
        CastManager.getInstance().activity = this;
    }

    /** Sends the Roku key numbered key (KeypressKeyValues in order, counted from 1) to the TV. */
    public final void handleControl(int key) {
        ApiClientFactory.sendKey(c_2.c(key));
    }
}
