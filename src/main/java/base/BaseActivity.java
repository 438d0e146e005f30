package base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The app's base screen, shared by its activities and the click listeners that take any of them.
 */
public class BaseActivity extends AppCompatActivity {
}
