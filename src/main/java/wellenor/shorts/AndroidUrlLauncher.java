/*
 * Opens a URL through Android: openUrl wraps it in an ACTION_VIEW intent and starts that intent
 * from the Context held since construction.
 */
package wellenor.shorts;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import wellenor.quack.screen.UrlLauncher;

public class AndroidUrlLauncher implements UrlLauncher {

	private Context context;

	public AndroidUrlLauncher(Context context) {
		this.context = context;
	}
	@Override
	public void openUrl(String url) {
		Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		context.startActivity(myIntent);
	}
}
