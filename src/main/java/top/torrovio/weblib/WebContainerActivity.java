/*
 * Builds a full-screen WebView in onCreate, loads either the "url" extra or the HTML in the "str"
 * extra, and destroys the view again in onDestroy.
 */
package top.torrovio.weblib;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.android.arouter.facade.annotation.Route;

import top.torrovio.base.activity.BaseSupportActivity;
import top.torrovio.foundation.arouterconfig.ARouterPath;

/**
 * Shows a web page: the "url" extra, or else the HTML in the "str" extra.
 */
@Route(path = ARouterPath.Feature.WEB_CONTAINER_ACTIVITY)
public class WebContainerActivity extends BaseSupportActivity {

  private WebView mWebView;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mWebView = new WebView(this);
    mWebView.getSettings().setJavaScriptEnabled(true);
    // Setting any WebViewClient keeps link taps inside this view instead of handing them to an
    // outside browser.
    mWebView.setWebViewClient(new WebViewClient());
    setContentView(mWebView);
    String url = getIntent().getStringExtra("url");
    String str = getIntent().getStringExtra("str");
    // A non-empty url wins; if both extras are null or empty, the page stays blank.
    if (!TextUtils.isEmpty(url)) {
      mWebView.loadUrl(url);
    } else if (!TextUtils.isEmpty(str)) {
      // With a null base URL, relative links inside the HTML have nothing to resolve against.
      mWebView.loadDataWithBaseURL(null, str, "text/html", "utf-8", null);
    }
  }

  @Override
  protected void onDestroy() {
    mWebView.destroy();
    super.onDestroy();
  }
}
