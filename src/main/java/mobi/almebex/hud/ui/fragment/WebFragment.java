/*
 * Shows a page from the app's assets folder in a web view. loadPage stores the asset path and
 * loads it at once if the view exists. onCreateView loads any stored path, so a page requested
 * before the view exists, or kept while the retained fragment's view is recreated, still appears.
 */
package mobi.almebex.hud.ui.fragment;

import android.app.Fragment;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import gps.hud.R;

public class WebFragment extends Fragment {
    private WebView webView;
    private String url;

	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
        setRetainInstance(true);
	}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_web, container, false);

        webView = (WebView) view.findViewById(R.id.webView);
        // A transparent background lets whatever lies behind the web view show through.
        webView.setBackgroundColor(Color.TRANSPARENT);

        if (url != null) {
            String fileUrl = "file:///android_asset/" + url;
            webView.loadUrl(fileUrl);
        }

        return view;
    }

    public void loadPage(String url) {
        this.url = url;

        if (webView != null) {
            // A null path is stored but loads nothing, so the current page stays.
            if (url != null) {
                String fileUrl = "file:///android_asset/" + url;
                webView.loadUrl(fileUrl);
            }
        }
    }
}
