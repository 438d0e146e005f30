/*
 * Shows the browser history stored in Realm and lets the user open or delete entries. The list
 * observes a RealmLiveData over all GalleryItem rows, and each update is copied and reversed
 * before it reaches the adapter. Opening a row starts BrowserActivity with the url extra and
 * CLEAR_TOP, then finishes this screen.
 */
package com.ixsavo.control.smart.toshibatv.activities.web;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsavo.control.smart.toshibatv.R;

import java.util.ArrayList;
import java.util.Collections;

import app.browse.WebHistoryAdapter;
import app.click.ActionClickListener;
import app.click.BackClickListener;
import app.media.ApplicationViewModel;
import app.media.RealmLiveData;
import base.BaseActivity;
import io.realm.Realm;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import model.GalleryItem;

/**
 * The browser history, newest first: a row opens its page in the browser, its delete icon removes it, and clear
 * all empties the history.
 */
public final class HistoryActivity extends BaseActivity {
    public final Lazy<ApplicationViewModel> viewModel = LazyKt.lazy(() -> new ViewModelProvider(this).get(ApplicationViewModel.class));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        findViewById(R.id.iv_back).setOnClickListener(new BackClickListener(this, 4));
        findViewById(R.id.tv_clear).setOnClickListener(new ActionClickListener(this, 4));
        // The delete icon reports TRUE, the row FALSE.
        WebHistoryAdapter adapter = new WebHistoryAdapter((item, delete) -> {
            if (delete) {
                // Realm only allows deleteFromRealm inside a write transaction, so the delete runs
                // in one.
                Realm.getDefaultInstance().executeTransaction(realm -> item.deleteFromRealm());
            } else {
                // CLEAR_TOP returns to a BrowserActivity already in the back stack and drops the
                // screens above it, rather than stacking a second browser. finish removes this
                // screen as well.
                startActivity(new Intent(this, BrowserActivity.class).putExtra("url", item.url()).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                finish();
            }
            return Unit.INSTANCE;
        });
        RecyclerView list = findViewById(R.id.rv_history);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        new RealmLiveData<>(Realm.getDefaultInstance().where(GalleryItem.class).findAll()).observe(this, results -> {
            // The results are copied into an ArrayList so the copy can be reversed without
            // touching Realm's live results.
            ArrayList<GalleryItem> items = new ArrayList<>(results);
            Collections.reverse(items);
            adapter.submitList(items);
        });
    }
}
