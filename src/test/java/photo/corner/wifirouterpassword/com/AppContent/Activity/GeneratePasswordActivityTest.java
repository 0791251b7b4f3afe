/*
 * Checks that the password screen opens with 12 allowed characters, that generate replaces them,
 * and that copy puts the shown text on the clipboard.
 */
package photo.corner.wifirouterpassword.com.AppContent.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import photo.corner.wifirouterpassword.com.R;

@RunWith(RobolectricTestRunner.class)
public class GeneratePasswordActivityTest {
    @Test
    public void generatesAndCopiesPasswords() {
        GeneratePasswordActivity screen = Robolectric.buildActivity(GeneratePasswordActivity.class).setup().get();
        TextView password = screen.findViewById(R.id.password);
        String first = password.getText().toString();
        // \p{Punct} covers all 15 symbols of CHARS, so every character the activity can draw
        // passes; first doubles as the failure message.
        assertTrue(first, first.matches("[A-Za-z0-9\\p{Punct}]{12}"));
        screen.findViewById(R.id.generate).performClick();
        // Two separate draws are equal with a chance of 77^-12, so this fails by luck almost
        // never.
        assertNotEquals(first, password.getText().toString());
        screen.findViewById(R.id.copy).performClick();
        ClipboardManager clipboard = screen.getSystemService(ClipboardManager.class);
        assertEquals(password.getText().toString(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
