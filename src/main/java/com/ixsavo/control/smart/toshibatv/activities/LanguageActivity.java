package com.ixsavo.control.smart.toshibatv.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.os.LocaleListCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixsavo.control.smart.toshibatv.R;

import app.ads.AdViewLoader;
import app.ads.LanguageAdListener;
import app.ads.callback.LoadFailureListener;
import app.browse.LanguageAdapter;
import app.click.ActivityClickListener;
import app.click.LanguageSelectListener;
import app.click.ToolbarClickListener;
import base.BaseActivity;
import model.LanguageItem;
import of.LanguageBinding;
import splash.ads.AdHelper;
import splash.ads.AdsConfig;

/**
 * The language choice: a row tap selects (LanguageSelectListener), done stores the choice under KEY_LANGUAGE in the
 * preferences named after the package and goes on to the intro, close leaves.
 */
public class LanguageActivity extends BaseActivity {
    public static final int defaultFlag = 0;
    public static final String KEY_LANGUAGE = "KEY_LANGUAGE";
    public static final String NATIVE_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

    public LanguageBinding binding;
    public LanguageAdapter adapter;
    public int selectedPosition = -1;
    public String selectedKey;
    public int selectedFlag;
    public String selectedName;

    /** Hears that the language screen's native ad failed to load. */
    public interface AdFailureListener extends LoadFailureListener {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new LanguageBinding((ConstraintLayout) getLayoutInflater().inflate(R.layout.activity_language, null, false));
        setContentView(binding.root);
        adapter = new LanguageAdapter(new LanguageSelectListener(this));
        adapter.items.add(new LanguageItem("en", R.drawable.ic_flag_en, "English"));
        adapter.items.add(new LanguageItem("es", R.drawable.ic_flag_es, "Español"));
        adapter.items.add(new LanguageItem("fr", R.drawable.ic_flag_fr, "Français"));
        adapter.items.add(new LanguageItem("de", R.drawable.ic_flag_de, "Deutsch"));
        adapter.items.add(new LanguageItem("pt", R.drawable.ic_flag_pt, "Português"));
        adapter.items.add(new LanguageItem("hi", R.drawable.ic_flag_hi, "हिन्दी"));
        LanguageAdapter.selectedPosition = selectedPosition;
        binding.languageList.setLayoutManager(new LinearLayoutManager(this));
        binding.languageList.setAdapter(adapter);
        binding.closeButton.setOnClickListener(new ActivityClickListener(this, 0));
        binding.doneButton.setOnClickListener(new ToolbarClickListener(this, 1));
        refreshViews();
        reloadAd();
    }

    public LanguageBinding getBinding() {
        return binding;
    }

    /** The hint and its pointer show until a language is chosen, done after. */
    public void refreshViews() {
        boolean chosen = selectedPosition >= 0;
        binding.hintView.setVisibility(chosen ? View.GONE : View.VISIBLE);
        binding.pointerView.setVisibility(chosen ? View.GONE : View.VISIBLE);
        binding.doneButton.setVisibility(chosen ? View.VISIBLE : View.GONE);
    }

    /** Loads a fresh native ad into the slot when remote config turns it on; a failed load hides the slot. */
    public void reloadAd() {
        if (!AdsConfig.nativeLanguage) {
            binding.adContainer.setVisibility(View.GONE);
            return;
        }
        binding.adContainer.setVisibility(View.VISIBLE);
        AdViewLoader.loadNative(this, NATIVE_UNIT_ID, binding.adContainer,
                new LanguageAdListener(() -> binding.adContainer.setVisibility(View.GONE)));
    }

    /**
     * Stores the chosen language, makes it the app's (BaseActivity shows it) and goes on, through the interstitial when
     * remote config asks for it.
     */
    public void confirmSelection() {
        getSharedPreferences(getPackageName(), MODE_PRIVATE).edit().putString(KEY_LANGUAGE, selectedKey).apply();
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(selectedKey));
        if (AdsConfig.isInterLanguage) {
            AdHelper.show(this, this::openIntro);
        } else {
            openIntro();
        }
    }

    private void openIntro() {
        startActivity(new Intent(this, IntroActivity.class));
        finish();
    }
}
