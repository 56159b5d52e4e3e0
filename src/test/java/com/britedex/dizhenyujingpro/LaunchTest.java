/*
 * Robolectric tests for the launch flow that starts at appstartpage. They cover the first-run
 * agreement dialog, the walk through the splash and logo pages to MainActivity, the delayed move
 * on later runs, and the daily splash-ad quota in yinghuobaseactivity. The first-run flag lives in
 * its own preferences file; the quota uses PreferencesManager's keys splashadday, splashadcout and
 * splashadtime. TestSupport's helpers follow each started intent and drive the main looper.
 */
package com.britedex.dizhenyujingpro;

import static com.britedex.dizhenyujingpro.TestSupport.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.britedex.dizhenyujingpro.chuanshanjia.PreferencesManager;
import com.britedex.dizhenyujingpro.chuanshanjia.applogopage;
import com.britedex.dizhenyujingpro.chuanshanjia.appsplashpage;
import com.britedex.dizhenyujingpro.chuanshanjia.appstartpage;
import com.britedex.dizhenyujingpro.chuanshanjia.wode_appyinsiactivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /**
     * FIRST_START in this file is read with a default of true, so a missing value means first run.
     */
    private static SharedPreferences firstStart() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("NB_FIRST_START", Context.MODE_PRIVATE);
    }

    /** appstartpage from the manifest's launcher entry. */
    private static appstartpage launch() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.britedex.dizhenyujingpro");
        // Fails if the manifest's launcher entry stops pointing at appstartpage.
        assertEquals(appstartpage.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(appstartpage.class, launch).setup().get();
    }

    /**
     * The start, as a user meets it (README): the app from its launcher entry, the agreement
     * accepted, each page it opens followed to MainActivity, whose list is printed and saved as a
     * screenshot.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void firstRunAgreeLeadsToTheWarningsList() throws Exception {
        for (String feed : new String[] {"dizhen", "zaihai"}) {
            // TestSupport.serve writes each stub file into the local feed server's folder and sets
            // dizhen.server, so MainActivity's fetches reach that server.
            TestSupport.serve(feed, Files.readString(Path.of("stubs/feed/" + feed + ".json")));
        }
        appstartpage start = launch();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work posted by the button click before the flag is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(firstStart().getBoolean("FIRST_START", true));
        System.out.println("appstartpage: 同意");

        // Each hop asserts that a page was started and builds that page from its intent, so an
        // extra or missing hop fails here.
        appsplashpage splash = (appsplashpage) TestSupport.follow(start);
        System.out.println("appsplashpage: no ad, goes on");
        assertTrue(splash.isFinishing());
        applogopage logo = (applogopage) TestSupport.follow(splash);
        System.out.println("applogopage: " + ((TextView) logo.findViewById(R.id.app_name)).getText());
        // Advancing the looper by one second runs applogopage's delayed start of MainActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        MainActivity main = (MainActivity) TestSupport.follow(logo);
        // settle waits for the background fetches and the UI updates they post, so the adapter
        // count below reflects the served feed.
        TestSupport.settle(main);
        View root = main.getWindow().getDecorView();
        TestSupport.layout(root);
        RecyclerView list = main.findViewById(R.id.dizhen_recyc);
        // Three quake rows are expected from the stub dizhen feed. Each row's children are cast to
        // TextView, so a non-text child in the row layout fails this print.
        assertEquals(3, list.getAdapter().getItemCount());
        System.out.println("MainActivity 地震:");
        for (int i = 0; i < list.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) list.getChildAt(i);
            StringBuilder line = new StringBuilder(" ");
            for (int j = 0; j < row.getChildCount(); j++) {
                line.append(' ').append(((TextView) row.getChildAt(j)).getText());
            }
            System.out.println(line);
        }
        // The bitmap matches the 480 × 1600 layout size. NATIVE graphics mode makes draw produce
        // real pixels for the PNG written under target.
        Bitmap bitmap = Bitmap.createBitmap(480, 1600, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/start.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("screenshot: " + out.getAbsolutePath());
    }

    @Test
    public void agreementLinksOpenTheirPagesAndDisagreeFinishes() throws Exception {
        appstartpage start = launch();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView info = (TextView) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0);
        Spanned text = (Spanned) info.getText();
        // The agreement text carries two links: the first over 《用户协议》, the second to the privacy
        // page.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals("《用户协议》", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        links[0].onClick(info);
        assertEquals(wode_xeyiactivity.class, next(start));
        links[1].onClick(info);
        assertEquals(wode_appyinsiactivity.class, next(start));

        // The neutral button is disagree: the page finishes, starts nothing and leaves the
        // first-run flag true.
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(start.isFinishing());
        assertNull(shadowOf(start).getNextStartedActivity());
        assertTrue(firstStart().getBoolean("FIRST_START", true));
    }

    @Test
    public void laterRunLeadsOnAfterTwoSecondsToTheLogoWhenNoSplashIsDue() throws Exception {
        // commit writes synchronously, so the flag is in place before launch reads it.
        firstStart().edit().putBoolean("FIRST_START", false).commit();
        PreferencesManager preferences = PreferencesManager.getInstance(RuntimeEnvironment.getApplication());
        preferences.saveString("splashadday", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd")));
        // Today's date with a count of 3 puts the quota past its limit, so no splash is due.
        preferences.saveInt("splashadcout", 3);
        appstartpage start = launch();
        assertNull(ShadowDialog.getLatestDialog());
        // At 1900 ms nothing has started; the next 100 ms reaches the two-second mark and the logo
        // page starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(start).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(applogopage.class, next(start));
        assertTrue(start.isFinishing());
    }

    /** The splash quota: a new day resets the count, at most limit + 1 counted calls, more than 10 s apart. */
    @Test
    public void splashQuotaResetsDailyAndKeepsItsLimitAndInterval() {
        // get() without setup constructs the activity without running onCreate, so only the quota
        // method is exercised.
        yinghuobaseactivity page = Robolectric.buildActivity(yinghuobaseactivity.class).get();
        PreferencesManager preferences = PreferencesManager.getInstance(page);
        DateTimeFormatter format = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        // A last-request time 11 s ago is past the 10 s minimum interval.
        String elevenSecondsAgo = LocalDateTime.now().minusSeconds(11).format(format);

        assertTrue(page.splashadrequststatus()); // new day
        assertEquals(0, preferences.getInt("splashadcout", -1));
        assertTrue(page.splashadrequststatus()); // count 0
        assertFalse(page.splashadrequststatus()); // too soon after the last one
        // Each pass backdates the last request so the call is accepted. The stored count goes in
        // at 1 and then 2, and comes out of the loop at 3.
        for (int count = 1; count <= 2; count++) {
            preferences.saveString("splashadtime", elevenSecondsAgo);
            assertTrue(page.splashadrequststatus());
        }
        preferences.saveString("splashadtime", elevenSecondsAgo);
        assertFalse(page.splashadrequststatus()); // past the limit
        assertEquals(3, preferences.getInt("splashadcout", -1));

        // Backdating the day by one makes the next call a new day again, which is accepted and
        // resets the count to 0.
        preferences.saveString("splashadday", LocalDateTime.now().minusDays(1).format(DateTimeFormatter.ofPattern("yyyy-MM-dd")));
        assertTrue(page.splashadrequststatus());
        assertEquals(0, preferences.getInt("splashadcout", -1));
    }
}
