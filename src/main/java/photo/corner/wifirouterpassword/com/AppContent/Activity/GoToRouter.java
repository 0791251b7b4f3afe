package photo.corner.wifirouterpassword.com.AppContent.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

/**
 * Opens the router's page at the gateway address that the home screen found.
 */
public class GoToRouter extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (AppSplash.gatewayIp == null) {
            Toast.makeText(this, "Wi-Fi is not connected", Toast.LENGTH_SHORT).show();
            finish();
            // finish does not end onCreate, so the return keeps a WebView from being built for a
            // closing screen.
            return;
        }
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps links that the page follows inside this view, instead of
        // handing them to a browser.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl("http://" + AppSplash.gatewayIp);
    }
}
