/*
 * Lets the user search an online image service and cast a chosen result. onCreate builds the grid,
 * the search box and the Retrofit client, then runs a first search. Each search refills
 * adapter.items, which the click handler later indexes by position to get the URL to cast. Casting
 * splits by TV: a Roku gets the URL through its own HTTP client, and any other connected TV goes
 * through CastManager.
 */
package com.ixsavo.control.smart.toshibatv.activities.mediapicker;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import app.device.TvKind;
import androidx.recyclerview.widget.GridLayoutManager;

import com.ixsavo.control.smart.toshibatv.R;
import com.ixsavo.control.smart.toshibatv.activities.castcontrol.CastControlsOnlineActivity;

import api.ApiClientFactory;
import app.browse.ImageOnlineAdapter;
import app.cast.CastManager;
import app.click.VolumeClickListener;
import app.imagesearch.ImageSearchApi;
import app.imagesearch.ImageSearchResponse;
import base.BaseActivity;
import network.RetrofitHolder;
import of.SearchBinding;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Searches images online and casts the one tapped. The search service's address is the setting (system property)
 * imagesearch.url, its key imagesearch.key. The screen opens with the search for an empty query.
 */
public final class ImageOnlineActivity extends BaseActivity {
    public static final int defaultFlag = 0;
    public SearchBinding binding;
    public ImageOnlineAdapter adapter;
    /**
     * Created in onCreate before the first search; calling search before that point would
     * dereference a null client.
     */
    private ImageSearchApi api;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_online);
        binding = new SearchBinding(findViewById(R.id.cl_image_online), findViewById(R.id.et_search), findViewById(R.id.iv_back),
                findViewById(R.id.pb_loading), findViewById(R.id.rv_images));
        binding.clearImage.setOnClickListener(new VolumeClickListener(this, 3));
        adapter = new ImageOnlineAdapter(this, new ImageClickHandler());
        // Three columns; adapter positions map straight to indexes in adapter.items.
        binding.resultList.setLayoutManager(new GridLayoutManager(this, 3));
        binding.resultList.setAdapter(adapter);
        // Any editor action, not only the search key, runs a search with the box's current text.
        // Returning true marks the action as handled, so the default handling is skipped.
        binding.searchInput.setOnEditorActionListener((view, actionId, event) -> {
            search(view.getText().toString());
            return true;
        });
        // The base URL is read from a system property at runtime, with a fixed default. Gson turns
        // the JSON reply into an ImageSearchResponse.
        api = RetrofitHolder.onMainThread(System.getProperty("imagesearch.url", "http://127.0.0.1:8070/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ImageSearchApi.class);
        search("");
    }

    @Override
    public final void onResume() {
        super.onResume();
        CastManager.getInstance().activity = this;
    }

    public final void search(String query) {
        binding.loadingBar.setVisibility(View.VISIBLE);
        // The key is read from a system property on every call, and 30 is passed as the result
        // count.
        api.searchImages(System.getProperty("imagesearch.key", ""), query, 30).enqueue(new Callback<ImageSearchResponse>() {
            @Override
            public void onResponse(Call<ImageSearchResponse> call, Response<ImageSearchResponse> response) {
                // The spinner is hidden whether or not the body parsed.
                binding.loadingBar.setVisibility(View.GONE);
                // Old results are cleared first, so a null body or missing hits leaves an empty
                // grid rather than stale images.
                adapter.items.clear();
                if (response.body() != null && response.body().getHits() != null) {
                    adapter.items.addAll(response.body().getHits());
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<ImageSearchResponse> call, Throwable t) {
                binding.loadingBar.setVisibility(View.GONE);
                // On a transport failure, the previous results stay on screen and only the toast
                // reports it.
                Toast.makeText(ImageOnlineActivity.this, R.string.image_search_failed, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Casts the tapped image: to a Roku through its cast API, then the online controls; to other TVs through
     * ConnectSDK (which opens the online controls itself). Without a TV, the connect dialog.
     */
    public final class ImageClickHandler implements ImageOnlineAdapter.OnImageClickListener {
        @Override
        public void onItemClick(int position) {
            // position indexes adapter.items as it stands when the tap happens, which is the list
            // from the latest search reply.
            String url = adapter.items.get(position).getImageUrl();
            CastManager cast = CastManager.getInstance();
            // Without a connected TV, nothing is sent; the connect dialog is shown instead.
            if (!cast.isDeviceConnected()) {
                cast.showConnectDialog();
            } else if (TvKind.isRoku(cast.device)) {
                ApiClientFactory.create().sendImage(url).enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // Retrofit calls onResponse for any HTTP reply, including error codes;
                        // only transport failures reach onFailure, so the controls open whenever
                        // the Roku answers.
                        startActivity(new Intent(ImageOnlineActivity.this, CastControlsOnlineActivity.class));
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        Toast.makeText(ImageOnlineActivity.this, "Failed to cast. Please try again!", Toast.LENGTH_SHORT).show();
                    }
                });
            } else {
                // The MIME type is always image/jpeg, whatever the URL actually holds.
                cast.playMediaWithDialog(ImageOnlineActivity.this, url, "image/jpeg", getString(R.string.online_image), "Cast to TV", null, -1);
            }
        }
    }
}
