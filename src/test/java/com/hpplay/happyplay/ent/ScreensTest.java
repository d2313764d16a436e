/*
 * Robolectric tests of single screens and helpers. Choosing a device name updates the home screen
 * and the stored name, and highlighting skips text that is absent. Other tests fix the selector's
 * state order, require the cast-check screen to fill its placeholders and check that the pay page
 * loads its url extra. The last test requires a licence that does not decode to throw.
 */
package com.hpplay.happyplay.ent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.hpplay.happyplay.ent.app.CastCheckActivity;
import com.hpplay.happyplay.ent.app.DeviceActivity;
import com.hpplay.happyplay.ent.app.MainActivity;
import com.hpplay.happyplay.ent.app.PayActivity;
import com.hpplay.happyplay.ent.crypto.CipherUtil;
import com.hpplay.happyplay.ent.crypto.LicenseParser;
import com.hpplay.happyplay.ent.util.CommonUtil;
import com.hpplay.happyplay.ent.util.DeviceNameHelper;
import com.hpplay.happyplay.ent.util.SelectorDrawables;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.nio.ByteBuffer;

/** Screens reached from the home screen and the settings menu. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void choosingDeviceNameChangesHomeScreenName() {
        // Called twice, so the name is made once and then returned unchanged.
        String first = DeviceNameHelper.loadOrInitDeviceName();
        assertEquals(first, DeviceNameHelper.loadOrInitDeviceName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Type 1 opens the name chooser, the same extra the home screen sends on a name click.
        Intent intent = new Intent(main, DeviceActivity.class).putExtra("type", 1);
        DeviceActivity device = Robolectric.buildActivity(DeviceActivity.class, intent).setup().get();
        ViewGroup nameView = device.findViewById(R.id.f_choose_name_view);
        // The edit field is taken as the chooser's second child, so this depends on its layout.
        EditText name = (EditText) nameView.getChildAt(1);
        name.setText("Meeting room");
        // IME_ACTION_DONE submits the name as the keyboard's done key would; idling the looper
        // then runs what the change posts to the home screen.
        name.onEditorAction(EditorInfo.IME_ACTION_DONE);
        ShadowLooper.idleMainLooper();
        assertEquals("Meeting room", ((TextView) main.findViewById(R.id.device_name_tv)).getText().toString());
        assertEquals("Meeting room", DeviceNameHelper.loadOrInitDeviceName());
    }

    @Test
    public void wifiLineHighlightSkipsATextThatIsNotThere() {
        TextView line = new TextView(RuntimeEnvironment.getApplication());
        line.setText("Has connected");
        // The text to highlight is absent, so the line must keep its text, and any exception fails
        // the test.
        CommonUtil.highlightTextSpans(line, "Office-5G", 0xffff0000);
        assertEquals("Has connected", line.getText().toString());
    }

    @Test
    public void selectorDrawsTheSelectedStateOfAnUnfocusedView() {
        android.graphics.drawable.StateListDrawable selector =
                (android.graphics.drawable.StateListDrawable) SelectorDrawables.getTransWhiteSelector();
        // Entries are matched in order and the first that fits wins. A view that is only selected
        // must reach the third entry, and a view with no state the first.
        assertEquals(2, selector.findStateDrawableIndex(new int[]{android.R.attr.state_selected}));
        assertEquals(0, selector.findStateDrawableIndex(new int[0]));
    }

    @Test
    public void castCheckShowsItsResults() {
        CastCheckActivity check = Robolectric.buildActivity(CastCheckActivity.class).setup().get();
        ViewGroup root = check.findViewById(R.id.root_view);
        ViewGroup content = (ViewGroup) root.getChildAt(0);
        assertTrue(content.getChildCount() > 1);
        String texts = texts(content).toString();
        // Any remaining %s means a format string was shown without its argument; the collected
        // texts are printed if this fails.
        assertFalse(texts, texts.contains("%s"));
    }

    /**
     * Depth-first, it joins the text of every TextView, each followed by "|". Groups add their
     * children's texts, and other views add nothing.
     */
    private static StringBuilder texts(android.view.View view) {
        StringBuilder all = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() + "|" : "");
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all;
    }

    @Test
    public void payPageLoadsTheUrlItIsGiven() {
        // The component is set by name, so the intent is explicit; its url extra is what the page
        // must load.
        Intent intent = new Intent().setClassName("com.hpplay.happyplay.ent", PayActivity.class.getName())
                .putExtra("url", "http://127.0.0.1:18080/pay/index.html");
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, intent).setup().get();
        WebView web = pay.findViewById(R.id.pay_web);
        assertEquals("http://127.0.0.1:18080/pay/index.html", Shadows.shadowOf(web).getLastLoadedUrl());
    }

    @Test(expected = Exception.class)
    public void licenceThatDoesNotDecodeFails() throws Exception {
        // The licence is built as a 4-byte big-endian length of 5, five data bytes and three
        // trailing bytes, 4 + 5 + 3 = 12 bytes in all.
        byte[] licence = ByteBuffer.allocate(4 + 5 + 3).putInt(5).put("abcde".getBytes()).put("xyz".getBytes()).array();
        LicenseParser parser = new LicenseParser(licence);
        // readLength reads the 5, readBytes takes that many bytes, and the three left over are
        // read as the seed "xyz".
        byte[] data = parser.readBytes(parser.readLength());
        assertEquals("xyz", parser.readSeed());
        // Decrypting the five bytes with this 16-byte key must throw. A failed assertEquals above
        // throws an AssertionError, which is not an Exception, so it still fails the test.
        CipherUtil.decrypt("0123456789abcdef".getBytes(), data);
    }
}
