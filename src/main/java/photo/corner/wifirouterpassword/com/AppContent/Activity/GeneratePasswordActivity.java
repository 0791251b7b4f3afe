/*
 * Shows a 12-character random password drawn from CHARS with SecureRandom. A new one is made when
 * the screen opens and on each tap of generate, and copy puts the shown text on the clipboard.
 * generate writes into passwordText, so onCreate must find that view before the first call.
 */
package photo.corner.wifirouterpassword.com.AppContent.Activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.security.SecureRandom;

import photo.corner.wifirouterpassword.com.R;

/**
 * Makes a random password to use on the router.
 */
public class GeneratePasswordActivity extends AppCompatActivity {
    /**
     * 77 characters: 26 upper case, 26 lower case, 10 digits and 15 symbols; nextInt(77) picks
     * each with equal chance.
     */
    static final String CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789!@#$%^&*()-_=+?";
    private final SecureRandom random = new SecureRandom();
    TextView passwordText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generate_password);
        passwordText = findViewById(R.id.password);
        // Fills the field before any tap, so the screen never opens empty.
        generate();
        findViewById(R.id.generate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                generate();
            }
        });
        findViewById(R.id.copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // Copies the text the view shows, so the clipboard always matches the screen,
                // however often generate was tapped.
                clipboard.setPrimaryClip(ClipData.newPlainText("password", passwordText.getText()));
                Toast.makeText(GeneratePasswordActivity.this, "Password copied", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void generate() {
        StringBuilder password = new StringBuilder();
        // Each of the 12 positions is drawn on its own, so characters can repeat; 77^12 possible
        // passwords is about 75 bits.
        for (int i = 0; i < 12; i++)
            password.append(CHARS.charAt(random.nextInt(CHARS.length())));
        passwordText.setText(password);
    }
}
