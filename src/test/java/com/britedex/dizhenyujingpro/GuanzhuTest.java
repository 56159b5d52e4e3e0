/*
 * Robolectric tests for the followed-places feature: adding a place through the form, deleting
 * rows, the six-place limit, the quake warning dialog and the 100 km distance rule. Places are
 * seeded and read back through PreferencesManager under the "guanzhu" key, and quakes under
 * "dizhenlist". Each check builds a fresh guanghzuactivity, so it sees what was stored rather than
 * state left in memory.
 */
package com.britedex.dizhenyujingpro;

import static com.britedex.dizhenyujingpro.TestSupport.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.britedex.dizhenyujingpro.chuanshanjia.PreferencesManager;
import com.britedex.dizhenyujingpro.util.LocationUtils;
import com.britedex.dizhenyujingpro.util.guanzhumess;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GuanzhuTest {
    private final PreferencesManager preferences = PreferencesManager.getInstance(RuntimeEnvironment.getApplication());

    /**
     * Every seeded place sits at latitude 39.90, longitude 116.40, and its address is the name
     * followed by 的家.
     */
    private void savePlaces(String... names) {
        List<guanzhumess> places = new ArrayList<>();
        for (String name : names) {
            places.add(new guanzhumess(name, name + "的家", "116.40", "39.90"));
        }
        preferences.saveguanzh("guanzhu", places);
    }

    private static List<String> shownNames(guanghzuactivity activity) {
        RecyclerView list = activity.findViewById(R.id.guangzhu_recyc);
        // Lays the list out at 480 × 1600 px so its rows are attached as children. Only rows that
        // fit in that height are counted.
        TestSupport.layout(list);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.name_text)).getText().toString());
        }
        return names;
    }

    @Test
    public void aPlaceAddedThroughTheFormIsListed() throws Exception {
        guanghzuactivity list = Robolectric.buildActivity(guanghzuactivity.class).setup().get();
        list.findViewById(R.id.but_tian).performClick();
        assertEquals(guagnzhu_tianpageactivity.class, next(list));

        guagnzhu_tianpageactivity form = Robolectric.buildActivity(guagnzhu_tianpageactivity.class).setup().get();
        int[] fields = {R.id.edit_name, R.id.edit_address, R.id.edit_weidu, R.id.edit_jingdu};
        String[] values = {"爸爸", "北京市东城区", "39.91", "116.41"};
        String[] refusals = {"关注人的姓名呢？", "关注人的地址呢？", "请输入地址的维度？", "请输入地址的经度？"};
        // The form must check its fields in this order. Each pass clicks submit with field i still
        // empty, expects that field's refusal toast and nothing saved, then fills field i before
        // the next pass.
        for (int i = 0; i < fields.length; i++) {
            form.findViewById(R.id.guanzu_tijiao).performClick();
            assertEquals(refusals[i], ShadowToast.getTextOfLatestToast());
            assertTrue(preferences.getguanzhu("guanzhu").isEmpty());
            ((EditText) form.findViewById(fields[i])).setText(values[i]);
        }
        // a coordinate that is not a number is refused, or the list page could not read it back
        ((EditText) form.findViewById(R.id.edit_jingdu)).setText("-");
        form.findViewById(R.id.guanzu_tijiao).performClick();
        assertEquals("经纬度只能填数字", ShadowToast.getTextOfLatestToast());
        assertTrue(preferences.getguanzhu("guanzhu").isEmpty());
        ((EditText) form.findViewById(R.id.edit_jingdu)).setText("116.41");
        form.findViewById(R.id.guanzu_tijiao).performClick();
        // A valid submit saves the place and finishes the form. The stored coordinates are kept
        // exactly as typed.
        assertTrue(form.isFinishing());
        guanzhumess saved = preferences.getguanzhu("guanzhu").get(0);
        assertEquals("39.91", saved.getWeidu());
        assertEquals("116.41", saved.getJingdu());

        assertEquals(List.of("爸爸"), shownNames(Robolectric.buildActivity(guanghzuactivity.class).setup().get()));
    }

    @Test
    public void deletingTheFirstRowTwiceRemovesTheRightPlacesForGood() {
        savePlaces("甲", "乙", "丙");
        ActivityController<guanghzuactivity> controller = Robolectric.buildActivity(guanghzuactivity.class).setup();
        RecyclerView list = controller.get().findViewById(R.id.guangzhu_recyc);
        // With no item animator, a removed row leaves the RecyclerView at once instead of staying
        // attached while it animates out.
        list.setItemAnimator(null);
        // Deleting row 0 twice takes out 甲 and then 乙, leaving 乙, 丙 and then only 丙.
        for (List<String> left : List.of(List.of("乙", "丙"), List.of("丙"))) {
            TestSupport.layout(list);
            list.getChildAt(0).findViewById(R.id.but_shanchu).performClick();
            assertEquals(left, shownNames(controller.get()));
        }
        // Destroying and rebuilding the page shows the deletion was written to storage, not just
        // removed from the adapter.
        controller.pause().stop().destroy();
        assertEquals(List.of("丙"), shownNames(Robolectric.buildActivity(guanghzuactivity.class).setup().get()));
    }

    @Test
    public void noSeventhPlace() {
        savePlaces("1", "2", "3", "4", "5", "6");
        guanghzuactivity list = Robolectric.buildActivity(guanghzuactivity.class).setup().get();
        list.findViewById(R.id.but_tian).performClick();
        // With six stored places, the add button only shows a toast and starts nothing.
        assertEquals("最多只能关注六个地点", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void aQuakeWithin100KmOfAPlaceBringsTheWarning() {
        savePlaces("奶奶");
        // Huairou is about 47 km north and 20 km east of the seeded place, about 51 km in all, so
        // it triggers a warning. Shanghai is far beyond 100 km and does not appear in the message.
        preferences.saveString("dizhenlist", "[{\"address\":\"北京怀柔\",\"weidu\":\"40.32\",\"jingdu\":\"116.63\"},"
                + "{\"address\":\"上海\",\"weidu\":\"31.23\",\"jingdu\":\"121.47\"}]");
        Robolectric.buildActivity(guanghzuactivity.class).setup();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        // The message has one line per match, with the name and then the address, each line ending
        // in a newline.
        assertEquals("奶奶 与 北京怀柔地震相关\n", message);
    }

    @Test
    public void within100KmIsTheGreatCircleDistance() {
        // one degree of latitude is 111.19 km
        assertTrue(LocationUtils.isWithin100Km(30.0, 104.0, 30.899, 104.0));
        // 0.899° is 99.96 km and 0.9° is 100.08 km, straddling the inclusive bound.
        assertFalse(LocationUtils.isWithin100Km(30.0, 104.0, 30.9, 104.0));
        // along a parallel at 60°, a degree of longitude is half as long
        assertTrue(LocationUtils.isWithin100Km(60.0, 10.0, 60.0, 11.79));
        // At 60°, 1.79° and 1.81° of longitude are about 99.5 km and 100.6 km on the great circle.
        assertFalse(LocationUtils.isWithin100Km(60.0, 10.0, 60.0, 11.81));
    }
}
