package com.lorvalor.anerlisawlp.services;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps navigation inside the WebView and tells the listener when each page has finished loading.
 */
public class MyWebCilent extends WebViewClient {

    private final PageListener listener;

    public MyWebCilent(PageListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        listener.onPageFinished(view, url);
    }

    public interface PageListener {
        void onPageFinished(WebView webView, String url);
    }
}
