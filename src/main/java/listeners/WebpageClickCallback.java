package listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import model.WebsiteItem;

/**
 * Told which shortcut site was tapped on the browser's start page.
 */
public interface WebpageClickCallback extends Function1<WebsiteItem, Unit> {
}
