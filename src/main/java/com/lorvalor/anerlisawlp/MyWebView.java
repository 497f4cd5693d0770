/*
 * Shows a payment page in a WebView, chosen by the "channel" extra and built from the tokens and
 * phone number passed in the intent. "mobile" loads the server's payment-options page with the
 * access token sent as the Authorization header. "card" loads a hosted payment page keyed by the
 * token and puts that host in the address text. MyWebCilent reports each finished page to
 * onPageFinished, which reveals the complete button once a page other than the first one has
 * loaded. Both buttons, and system back when the page has no history, restart at LoginActivity in
 * a fresh task.
 */
package com.lorvalor.anerlisawlp;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvalor.anerlisawlp.services.MyWebCilent;
import com.lorvalor.anerlisawlp.utils.NetworkUtils;

import java.util.HashMap;
import java.util.Map;

public class MyWebView extends AppCompatActivity implements MyWebCilent.PageListener {

    String url;
    String token;
    String accessToken;
    String phone;
    String deviceToken;
    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.back_btn)
    ImageButton backBtn;

    @BindView(R.id.baseurl)
    TextView baseUrl;

    @BindView(R.id.complete_btn)
    View completeBtn;
    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_web_view);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        ButterKnife.bind(this);
        deviceToken = getIntent().getStringExtra("dtoken");
        token = getIntent().getStringExtra("token");
        phone = getIntent().getStringExtra("phone");
        accessToken = getIntent().getStringExtra("access");
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        String type = getIntent().getStringExtra("channel");
        // Uri.encode escapes characters such as & and =, so a value that contains them cannot
        // break the query string.
        String webUrl = NetworkUtils.getBaseUrl() + "getMobilePaymentOptions?" +
                "phone="+Uri.encode(phone)+"&token="+Uri.encode(token)+
                "&device_token="+Uri.encode(deviceToken);
        webView.setWebViewClient(new MyWebCilent(this));
        Map<String, String> extraHeaders = new HashMap<>();
        extraHeaders.put("Authorization", accessToken);
        String url2 = "https://secure.3gdirectpay.com/payv2.php?ID="+token;
        // A channel value other than "mobile" or "card" matches no case, so nothing loads and url
        // stays null.
        switch(type){
            case "mobile":
                url = webUrl;
                // Only this page gets the Authorization header; the card page loads without it.
                webView.loadUrl(url,extraHeaders);
                break;
            case "card":
                baseUrl.setText("www.secure.3gdirectpay.com/...");
                url = url2;
                webView.loadUrl(url);
                break;

        }
    }

    /**
     * Handles both the back button and the complete button. CLEAR_TASK together with NEW_TASK
     * removes this screen and everything beneath it, so pressing back at login cannot return to
     * the payment page.
     */
    @OnClick({R.id.back_btn, R.id.complete_btn})
    public void onBackPressed( View v) {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // System back first walks the page's own history and leaves for login only when that
        // history is empty.
        if(webView.canGoBack())
            webView.goBack();
        else{
            Intent intent = new Intent(this, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                    Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();}
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        // the query string carries payment tokens, so only the part before it is logged
        Log.i("url",url.split("\\?")[0]);
        // Compares the full URL, including its query, case-insensitively with the first URL
        // loaded. The first load matches, so the button stays hidden; any redirect or later page
        // reveals it.
        if(!url.equalsIgnoreCase(this.url)&&!(completeBtn.getVisibility()==View.VISIBLE)){
            completeBtn.setVisibility(View.VISIBLE);
        }
    }
}
