/*
 * Hosts an in-app browser on a WebView, with a start panel that is hidden once a page is opened.
 * Every way of opening a page goes through open: the go button, the keyboard action, a shortcut
 * tile and the url extra. open trims the address, adds https when no scheme is given and hides the
 * start panel. The WebViewClient keeps the address bar in step with each page start and reports
 * finished pages to recordVisit and every resource to onResourceLoaded. showVideos later reads the
 * view model's detectedVideos set. onResume shows the history panel only when Realm holds at least
 * one GalleryItem.
 */
package com.ixsavo.control.smart.toshibatv.activities.web;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.ixsavo.control.smart.toshibatv.R;
import com.ixsavo.control.smart.toshibatv.activities.mediapicker.ListVideoOnlineActivity;

import java.util.ArrayList;
import java.util.HashSet;

import app.browse.WebpageAdapter;
import app.browser.BrowserViewModel;
import app.click.ActivityClickListener;
import app.click.MultiActionClickListener;
import app.click.NavigationClickListener;
import app.click.OnboardingClickListener;
import app.click.ToolbarClickListener;
import app.click.VolumeClickListener;
import base.BaseActivity;
import cast.image.ActionClickListener;
import io.realm.Realm;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import model.GalleryItem;
import model.OnlineVideoItem;
import of.EditorBinding;
import of.InnerPanelBinding;

/**
 * The web browser: a start page of shortcut sites and the history bar, an address bar, and the page with back,
 * forward, reload and blank. Each loaded page goes into the history; the videos its resources name are collected
 * and cast from ListVideoOnlineActivity. Opened with an extra "url", it loads that address.
 */
public final class BrowserActivity extends BaseActivity {
    public static final int defaultFlag = 0;
    public EditorBinding binding;
    /**
     * Lazy, so the ViewModelProvider is built on first use after the activity is attached, not
     * while the field is being initialised.
     */
    public final Lazy<BrowserViewModel> viewModel = LazyKt.lazy(() -> new ViewModelProvider(this).get(BrowserViewModel.class));

    public final BrowserViewModel getViewModel() {
        return viewModel.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browser);
        // The start panel is wrapped first because EditorBinding takes that panel binding as an
        // argument.
        InnerPanelBinding home = new InnerPanelBinding(findViewById(R.id.cl_home), findViewById(R.id.rv_webpage),
                findViewById(R.id.cl_history), findViewById(R.id.tv_history), findViewById(R.id.tv_clear));
        binding = new EditorBinding(findViewById(R.id.cl_browser), findViewById(R.id.et_address), home,
                findViewById(R.id.iv_back), findViewById(R.id.iv_blank), findViewById(R.id.iv_go), findViewById(R.id.iv_previous),
                findViewById(R.id.iv_next), findViewById(R.id.iv_reload), findViewById(R.id.sb_progress), findViewById(R.id.toolbar),
                findViewById(R.id.webView));
        binding.backButton.setOnClickListener(new NavigationClickListener(this, 2));
        binding.micButton.setOnClickListener(new ToolbarClickListener(this, 5));
        binding.moreButton.setOnClickListener(new MultiActionClickListener(this, 5));
        binding.closeButton.setOnClickListener(new ActivityClickListener(this, 4));
        binding.clearButton.setOnClickListener(new VolumeClickListener(this, 4));
        binding.sendButton.setOnClickListener(view -> open(binding.searchInput.getText().toString()));
        binding.searchInput.setOnEditorActionListener((view, actionId, event) -> {
            open(view.getText().toString());
            // Returning true consumes every editor action, so the keyboard's default handling does
            // not also run.
            return true;
        });
        findViewById(R.id.iv_videos).setOnClickListener(this::showVideos);
        home.historyText.setOnClickListener(view -> startActivity(new Intent(this, HistoryActivity.class)));
        home.clearText.setOnClickListener(new OnboardingClickListener(this, 3));
        home.webpageList.setLayoutManager(new GridLayoutManager(this, 4));
        home.webpageList.setAdapter(new WebpageAdapter(this, item -> {
            open(item.url);
            return Unit.INSTANCE;
        }));

        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // The address bar follows each load as it starts, including links followed inside
                // the page, not only addresses typed here.
                binding.searchInput.setText(url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Each finished page is recorded with the title the WebView holds at that moment.
                getViewModel().recordVisit(view.getTitle(), url);
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                // The view model sees every resource URL with the current page title. showVideos
                // later reads the set the view model keeps in detectedVideos.
                getViewModel().onResourceLoaded(url, view.getTitle());
            }
        });
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                // WebChromeClient reports progress from 0 to 100, which the progress bar shows as
                // given.
                binding.progressBar.setProgress(progress);
            }
        });
        // A url extra, as HistoryActivity sends, opens that page at once. Without one, the start
        // panel stays visible.
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            open(url);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Checked on every resume so the history row hides once the history has been cleared, for
        // example in HistoryActivity.
        boolean hasHistory = !Realm.getDefaultInstance().where(GalleryItem.class).findAll().isEmpty();
        binding.innerPanel.clHistory.setVisibility(hasHistory ? View.VISIBLE : View.GONE);
    }

    /** Loads address, taken as https when it names no scheme, in place of the start page. */
    private void open(String address) {
        String url = address.trim();
        // Trimming comes first, so input made only of spaces is ignored and leaves the start panel
        // showing.
        if (url.isEmpty()) {
            return;
        }
        binding.innerPanel.root.setVisibility(View.GONE);
        binding.webView.loadUrl(url.contains("://") ? url : "https://" + url);
    }

    /** Opens the found videos, or says that the pages held none. */
    private void showVideos(View view) {
        // getValue is read without a null check, so detectedVideos must already hold a set when
        // the videos icon is tapped.
        HashSet<OnlineVideoItem> videos = getViewModel().detectedVideos.getValue();
        if (videos.isEmpty()) {
            new ActionClickListener(this, 3).onClick(view);
            return;
        }
        Intent intent = new Intent(this, ListVideoOnlineActivity.class);
        // The set is copied into an ArrayList because the extra takes a list. Since
        // OnlineVideoItem equality is by url, each address appears only once.
        intent.putParcelableArrayListExtra("videos", new ArrayList<>(videos));
        startActivity(intent);
    }
}
