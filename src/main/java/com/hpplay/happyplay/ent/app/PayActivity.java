package com.hpplay.happyplay.ent.app;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.hpplay.happyplay.ent.R;

/** The web page named by the "url" extra: buying, the service agreement, contact us. */
public class PayActivity extends BaseActivity {
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        initViews();
    }

    @Override
    protected void initViews() {
        webView = findViewById(R.id.pay_web);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
