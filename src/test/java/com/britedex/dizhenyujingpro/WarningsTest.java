/*
 * Robolectric tests of the main warnings screen and of the PreferencesManager lists behind it.
 * Before each test, open stages two quake rows and one disaster row through TestSupport.serve,
 * launches MainActivity and settles it, so every test starts with the quake list already in
 * dizhen_recyc. Tests then act through click, which clicks a view and settles again, and read text
 * through row, which lays the recycler out first. Each check covers both what the screen shows and
 * what is stored under dizhenlist or zaihailist.
 */
package com.britedex.dizhenyujingpro;

import static com.britedex.dizhenyujingpro.TestSupport.serve;
import static com.britedex.dizhenyujingpro.TestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.britedex.dizhenyujingpro.chuanshanjia.PreferencesManager;
import com.britedex.dizhenyujingpro.util.dizhenmess;
import com.britedex.dizhenyujingpro.util.guanzhumess;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WarningsTest {
    /**
     * Two quake records in the order the list shows them: the first is checked by its level, the
     * second by its address and coordinates.
     */
    private static final String DIZHEN = "[{\"level\":\"5.1级\",\"address\":\"四川宜宾市\",\"weidu\":\"28.2\",\"jingdu\":\"104.9\",\"dizhenTime\":\"2026-12-17 09:00:00\"},"
            + "{\"level\":\"3.2级\",\"address\":\"新疆喀什\",\"weidu\":\"39.4\",\"jingdu\":\"75.9\",\"dizhenTime\":\"2026-12-17 06:00:00\"}]";
    private static final String ZAIHAI = "[{\"headline\":\"暴雨红色预警\",\"content\":\"请远离河道。\",\"zaihaitime\":\"2026-12-17 10:00:00\",\"weidu\":\"30.6\",\"jingdu\":\"114.3\"}]";
    private MainActivity main;
    private RecyclerView list;

    @Before
    public void open() throws Exception {
        serve("dizhen", DIZHEN);
        serve("zaihai", ZAIHAI);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Settling here lets the launch finish loading, so quakesAreShownAndSaved can count rows
        // without clicking anything.
        settle(main);
        list = main.findViewById(R.id.dizhen_recyc);
    }

    private String row(int position, int id) {
        // getChildAt only returns views already laid out, so the recycler is laid out first;
        // position is a child index and must be within the rows on screen.
        TestSupport.layout(list);
        return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
    }

    private void click(int id) throws Exception {
        main.findViewById(id).performClick();
        // Settling after every click lets a tab switch or refresh finish before the next assertion
        // reads rows or toasts.
        settle(main);
    }

    @Test
    public void quakesAreShownAndSaved() {
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("5.1级", row(0, R.id.dizhen_level));
        // The coordinate label of the second record shows its weidu value first and its jingdu
        // value second, with the exact separator the row writes.
        assertEquals("维度：39.4| 经度：75.9", row(1, R.id.dizhen_jingwei));
        // The saved copy keeps the feed's order, so index 1 is the second record.
        List<dizhenmess> saved = PreferencesManager.getInstance(main).getdizhen("dizhenlist");
        assertEquals("新疆喀什", saved.get(1).getAddress());
    }

    @Test
    public void disasterTabShowsItsRowsAndATapOpensTheDetail() throws Exception {
        click(R.id.but_zaihai);
        assertEquals("暴雨红色预警", row(0, R.id.zaihai_title));
        // The active tab is marked by turning its button to the font_bule colour.
        assertEquals(main.getColor(R.color.font_bule), ((TextView) main.findViewById(R.id.but_zaihai)).getCurrentTextColor());
        assertEquals(1, PreferencesManager.getInstance(main).getzaihai("zaihailist").size());

        list.getChildAt(0).performClick();
        // The intent the row tap started is replayed into a real launch of the detail screen, so
        // the test checks what that screen builds from it.
        Intent intent = shadowOf(main).getNextStartedActivity();
        zijiu_zhishi_conactivity detail = Robolectric.buildActivity(zijiu_zhishi_conactivity.class, intent).setup().get();
        assertEquals("暴雨红色预警", ((TextView) detail.findViewById(R.id.zhisi_title)).getText().toString());
        // The detail body is the disaster content indented by five spaces.
        assertEquals("     请远离河道。", ((TextView) detail.findViewById(R.id.zhisi_con)).getText().toString());
    }

    @Test
    public void refreshReloadsTheChosenTab() throws Exception {
        click(R.id.but_zaihai);
        // The feed changes only after the tab is chosen, so the new headline can come only from
        // the refresh.
        serve("zaihai", ZAIHAI.replace("暴雨红色预警", "大风蓝色预警"));
        click(R.id.but_fresh);
        assertEquals("灾害预警刷新完成", ShadowToast.getTextOfLatestToast());
        assertEquals("大风蓝色预警", row(0, R.id.zaihai_title));

        click(R.id.but_dizhen);
        serve("dizhen", DIZHEN.replace("5.1级", "6.0级"));
        click(R.id.but_fresh);
        // The toast names the refreshed tab, showing that refresh follows the current tab.
        assertEquals("地震预警刷新完成", ShadowToast.getTextOfLatestToast());
        assertEquals("6.0级", row(0, R.id.dizhen_level));
    }

    @Test
    public void aFailedFetchKeepsTheShownAndSavedList() throws Exception {
        // A null feed makes this refresh fail; both the list and the saved copy must still hold
        // the two rows from launch.
        serve("dizhen", null);
        click(R.id.but_fresh);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("5.1级", row(0, R.id.dizhen_level));
        assertEquals(2, PreferencesManager.getInstance(main).getdizhen("dizhenlist").size());
    }

    @Test
    public void preferenceListsRoundTripAndAnUnsavedKeyGivesAnEmptyList() {
        PreferencesManager preferences = PreferencesManager.getInstance(RuntimeEnvironment.getApplication());
        List<String> numbers = preferences.getjson("haomalist");
        // An unsaved key gives an empty list that can be added to, since the next line adds to it
        // directly.
        assertTrue(numbers.isEmpty());
        numbers.add("13800000000");
        preferences.savejson("haomalist", numbers);
        assertEquals(List.of("13800000000"), preferences.getjson("haomalist"));

        List<guanzhumess> places = preferences.getguanzhu("guanzhu");
        // Arguments go name, place, jingdu, weidu: the getters below return 104.06 from getJingdu
        // and 30.67 from getWeidu.
        places.add(new guanzhumess("妈妈", "成都", "104.06", "30.67"));
        preferences.saveguanzh("guanzhu", places);
        guanzhumess place = preferences.getguanzhu("guanzhu").get(0);
        assertEquals("妈妈", place.getname());
        assertEquals("104.06", place.getJingdu());
        assertEquals("30.67", place.getWeidu());
    }
}
