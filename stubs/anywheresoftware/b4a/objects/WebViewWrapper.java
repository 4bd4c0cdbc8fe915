// Stand-in for the B4A runtime's WebViewWrapper: loads pages and raises PageFinished(url).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import anywheresoftware.b4a.BA;

public class WebViewWrapper extends ViewWrapper<WebView> {
	@Override
	protected View newView(Context context) {
		return new WebView(context);
	}

	@Override
	public void innerInitialize(final BA ba, final String eventName) {
		super.innerInitialize(ba, eventName);
		getObject().getSettings().setJavaScriptEnabled(true);
		// Only PageFinished is raised here; B4A's WebView also raises OverrideUrl, which this stub
		// never raises.
		getObject().setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				ba.raiseEventFromUI(view, eventName + "_pagefinished", url);
			}
		});
	}

	public void LoadUrl(String url) {
		getObject().loadUrl(url);
	}

	public String getUrl() {
		return getObject().getUrl();
	}

	public boolean Back() {
		if (!getObject().canGoBack())
			return false;
		getObject().goBack();
		return true;
	}
}
