/*
 * A shared singleton slot for a Context, null until other code assigns it.
 */
package app.foreground;

import android.annotation.SuppressLint;
import android.content.Context;

public final class AppContextHolder {

	@SuppressLint("StaticFieldLeak")
	public static final AppContextHolder instance = new AppContextHolder();
	
	public Context context;

}
