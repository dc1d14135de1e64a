/*
 * Shows a web page with a title bar, taking the title and URL from the "title" and "url" intent
 * extras. Links open inside the same WebView. The system back key steps back through page history,
 * while the header back button leaves the screen directly.
 */
package com.galravia.houseproperty.potato.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.galravia.houseproperty.potato.R;
import com.galravia.houseproperty.potato.base.BaseActivity;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

public class WebViewActivity extends BaseActivity {
    @ViewInject(R.id.wv)
    private WebView webView;
    @ViewInject(R.id.tv_title)
    private TextView tvTitle;
    private String title;
    private String url;

    @Override
    protected final void initView() {
        super.initView();
        setContentView(R.layout.il_webview);
    }

    @Override
    protected final void initData() {
        super.initData();
        // Loading each clicked link in this WebView and returning true keeps navigation inside the
        // activity instead of handing the URL to another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public final boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        tvTitle.setText(title);
        webView.loadUrl(url);
    }

    @OnClick(R.id.backBtn)
    public void clickBack(View v) {
        // Calls the superclass directly, so the header back button closes the screen without
        // stepping back through page history.
        super.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // The system back key first walks back through pages visited in the WebView and leaves the
        // activity only when there is no history.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate, so title and url are already set before any init
        // hook the base class may run from it.
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        url = intent.getStringExtra("url");
        super.onCreate(savedInstanceState);
    }
}
