/*
 * Robolectric tests of the wodeactivity screen, the pages it opens, and the bottom bar shared by
 * the four hub screens. Each navigation check clicks a view and then asks TestSupport.next for the
 * class of the activity that click started, so every click must come right before its next call.
 * Pages are also built on their own to check their back button, the bundled privacy asset and the
 * feedback form's toasts.
 */
package com.britedex.dizhenyujingpro;

import static com.britedex.dizhenyujingpro.TestSupport.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.EditText;

import com.britedex.dizhenyujingpro.chuanshanjia.wode_appaboutactivity;
import com.britedex.dizhenyujingpro.chuanshanjia.wode_appyinsiactivity;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WodeTest {

    @Test
    public void eachRowOpensItsPageWhoseBackButtonClosesIt() throws Exception {
        wodeactivity more = Robolectric.buildActivity(wodeactivity.class).setup().get();
        // rows and pages are parallel arrays: rows[i] must open pages[i], so both need the same
        // order and length.
        int[] rows = {R.id.view_about, R.id.view_yinsi, R.id.view_xieyi, R.id.view_fankui};
        Class<?>[] pages = {wode_appaboutactivity.class, wode_appyinsiactivity.class, wode_xeyiactivity.class, wode_appfankuipage.class};
        for (int i = 0; i < rows.length; i++) {
            more.findViewById(rows[i]).performClick();
            Class<?> page = next(more);
            assertEquals(pages[i], page);
            // Each page is cast to yinghuobaseactivity, so every listed page must extend it and
            // have a fanhui_but.
            yinghuobaseactivity opened = (yinghuobaseactivity) Robolectric.buildActivity(page.asSubclass(yinghuobaseactivity.class)).setup().get();
            opened.findViewById(R.id.fanhui_but).performClick();
            // isFinishing turning true shows that the back button ends the page.
            assertTrue(opened.isFinishing());
        }
    }

    @Test
    public void privacyPageShowsTheBundledPolicy() throws Exception {
        wode_appyinsiactivity privacy = Robolectric.buildActivity(wode_appyinsiactivity.class).setup().get();
        WebView web = privacy.findViewById(R.id.webview);
        // Both the link and the file are checked: the WebView must load the asset URL, and the
        // asset must contain the policy heading.
        assertEquals("file:///android_asset/index.html", shadowOf(web).getLastLoadedUrl());
        try (InputStream page = privacy.getAssets().open("index.html")) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("隐私政策"));
        }
    }

    @Test
    public void feedbackAnswersEmptyAndTextAndClearsTheField() {
        wode_appfankuipage feedback = Robolectric.buildActivity(wode_appfankuipage.class).setup().get();
        EditText field = feedback.findViewById(R.id.edit_view);
        // Submitting with the field empty answers with the prompt toast; the second submit is the
        // first one with text.
        feedback.findViewById(R.id.submitButton).performClick();
        assertEquals("您反馈的内容呢？", ShadowToast.getTextOfLatestToast());
        field.setText("希望增加台风预警");
        feedback.findViewById(R.id.submitButton).performClick();
        assertEquals("您的反馈已经提交，感谢您的建议，我们会认真对待！", ShadowToast.getTextOfLatestToast());
        // After a submission that has text, the field is emptied.
        assertEquals("", field.getText().toString());
    }

    /** The bottom bar of each hub screen opens the other three. */
    @Test
    public void bottomBarLeadsFromEachHubToTheOthers() throws Exception {
        // feed is called before any hub is built, since MainActivity is one of the hubs launched
        // below.
        TestSupport.feed();
        Class<?>[] hubs = {MainActivity.class, zijiuactivity.class, guanghzuactivity.class, wodeactivity.class};
        // buttons[i] should open hubs[i]; a hub's own button is clicked too, but its result is not
        // checked.
        int[] buttons = {R.id.but_shou, R.id.but_zijiu, R.id.but_guangzhu, R.id.but_gengduo};
        for (Class<?> hub : hubs) {
            yinghuobaseactivity screen = Robolectric.buildActivity(hub.asSubclass(yinghuobaseactivity.class)).setup().get();
            for (int i = 0; i < buttons.length; i++) {
                screen.findViewById(buttons[i]).performClick();
                if (hubs[i] != hub) {
                    // The message names the hub and the button index, so a failure shows which
                    // pair broke.
                    assertEquals(hub.getSimpleName() + " → " + i, hubs[i], next(screen));
                }
            }
        }
    }
}
