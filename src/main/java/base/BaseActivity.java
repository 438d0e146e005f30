package base;

import android.content.Context;
import android.content.res.Configuration;

import androidx.appcompat.app.AppCompatActivity;

import com.ixsavo.control.smart.toshibatv.activities.LanguageActivity;

import java.util.Locale;

/**
 * The app's base screen, shared by its activities and the click listeners that take any of them. A screen shows the
 * language chosen on the language screen (the phone's until one is chosen), which is also the default locale.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context base) {
        String language = base.getSharedPreferences(base.getPackageName(), MODE_PRIVATE).getString(LanguageActivity.KEY_LANGUAGE, null);
        if (language != null) {
            Locale.setDefault(Locale.forLanguageTag(language));
            Configuration configuration = new Configuration();
            configuration.setLocale(Locale.getDefault());
            base = base.createConfigurationContext(configuration);
        }
        super.attachBaseContext(base);
    }
}
