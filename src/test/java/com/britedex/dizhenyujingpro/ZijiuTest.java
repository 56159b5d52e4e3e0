/*
 * Robolectric tests of the self-rescue hub and its six tools: the SOS torch, spoken phrases,
 * one-tap SMS, compass, knowledge pages and shelter list. Timing is checked by moving the main
 * looper on by exact amounts through idle. Rows are read through row, which lays the recycler out
 * first, and entries are added through addEntry, which goes through the shared pop-up panel.
 * Camera, sensor, speech and SMS effects are read from Robolectric shadows, so cameras, sensors,
 * permissions and the SMS service are set up before the activity under test acts.
 */
package com.britedex.dizhenyujingpro;

import static com.britedex.dizhenyujingpro.TestSupport.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraManager;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.internal.telephony.ISms;

import com.britedex.dizhenyujingpro.chuanshanjia.PreferencesManager;
import com.britedex.dizhenyujingpro.util.zhishimess;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ZijiuTest {
    /**
     * The application under test: permissions are granted on it and system services are fetched
     * from it.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private static void idle(long millis) {
        // Runs every main-looper task due within the given time, so delayed torch, speech and
        // timer steps happen in test time without real waiting; idle(0) runs only tasks already
        // due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static View row(yinghuobaseactivity activity, int list, int position) {
        RecyclerView recycler = activity.findViewById(list);
        // With no item animator, rows removed by a delete are not kept around for an animation, so
        // child indexes match adapter positions afterwards.
        recycler.setItemAnimator(null);
        TestSupport.layout(recycler);
        return recycler.getChildAt(position);
    }

    /** Opens the entry panel, types the text and confirms it. */
    private static void addEntry(yinghuobaseactivity activity, String text) {
        activity.findViewById(R.id.but_dizhen).performClick();
        // The visibility checks make sure the panel opened and then closed, so the entry really
        // went through it.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tanzhuang_view).getVisibility());
        ((EditText) activity.findViewById(R.id.tan_edittext)).setText(text);
        activity.findViewById(R.id.haoti_but).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.tanzhuang_view).getVisibility());
    }

    @Test
    public void eachHubButtonOpensItsTool() throws Exception {
        zijiuactivity hub = Robolectric.buildActivity(zijiuactivity.class).setup().get();
        int[] buttons = {R.id.sos_but, R.id.sound_but, R.id.yijian_but, R.id.zhinan_but, R.id.zhishi_but, R.id.bian_but};
        // tools[i] is the activity buttons[i] must open; the two arrays are kept in the same
        // order.
        Class<?>[] tools = {zijiusosactivity.class, zijiu_sondactivity.class, zijiu_yijianfasongactivity.class,
                zijiu_zhinanactivity.class, zijiu_zhishiactivity.class, zijiu_binanactivity.class};
        for (int i = 0; i < buttons.length; i++) {
            hub.findViewById(buttons[i]).performClick();
            assertEquals(tools[i], next(hub));
        }
    }

    @Test
    public void sosSwitchBlinksTheTorchWithPermissionAndAsksWithout() {
        CameraManager cameras = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
        // The torch is read by camera id 0, so that camera is registered before the activity is
        // built.
        shadowOf(cameras).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        zijiusosactivity denied = Robolectric.buildActivity(zijiusosactivity.class).setup().get();
        denied.findViewById(R.id.kaiguan_but).performClick();
        // Without the grant, the click ends in a request for CAMERA.
        assertEquals(Manifest.permission.CAMERA, shadowOf(denied).getLastRequestedPermission().requestedPermissions[0]);

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // A fresh activity is built after granting, so this check does not depend on the first
        // activity's request.
        zijiusosactivity sos = Robolectric.buildActivity(zijiusosactivity.class).setup().get();
        sos.findViewById(R.id.kaiguan_but).performClick();
        // The torch lights on the click itself, before any looper time passes.
        assertTrue(shadowOf(cameras).getTorchMode("0"));
        idle(200); // the first dot's light goes out
        assertFalse(shadowOf(cameras).getTorchMode("0"));
        idle(200);
        assertTrue(shadowOf(cameras).getTorchMode("0"));
        sos.findViewById(R.id.kaiguan_but).performClick();
        // Switching off clears the torch at once, and 5 s of idling shows that no queued step
        // lights it again.
        assertFalse(shadowOf(cameras).getTorchMode("0"));
        idle(5000);
        assertFalse(shadowOf(cameras).getTorchMode("0"));
    }

    @Test
    public void sosSpellsThreeShortThreeLongThreeShortPausesAndStopsWhenTheScreenCloses() {
        CameraManager cameras = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
        shadowOf(cameras).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ActivityController<zijiusosactivity> sos = Robolectric.buildActivity(zijiusosactivity.class).setup();
        sos.get().findViewById(R.id.kaiguan_but).performClick();
        // lit and dark spans, sampled every 100 ms, up to the start of the second round
        List<Integer> spans = new ArrayList<>();
        boolean lit = true;
        int span = 0;
        // Each entry is how long the torch stayed in one state before flipping; 18 entries cover
        // nine lit and nine dark spans, from the first flash to the pause that ends the round.
        while (spans.size() < 18) {
            idle(100);
            // Sampling every 100 ms measures spans to 100 ms, so the expected durations must be
            // multiples of 100 ms to match exactly.
            span += 100;
            if (shadowOf(cameras).getTorchMode("0") != lit) {
                spans.add(span);
                lit = !lit;
                span = 0;
            }
        }
        // Read as lit, dark, lit and so on: three 200 ms flashes with 200 ms gaps, a 500 ms gap,
        // three 500 ms flashes with 200 ms gaps, a 500 ms gap, three 200 ms flashes, then a 1000
        // ms pause.
        assertEquals(List.of(200, 200, 200, 200, 200, 500, 500, 200, 500, 200, 500, 500, 200, 200, 200, 200, 200, 1000), spans);

        idle(100); // closed during the second round's first flash
        assertTrue(shadowOf(cameras).getTorchMode("0"));
        // Tearing down mid-flash must turn the torch off and cancel pending steps; 70 samples at
        // 100 ms cover 7 s, longer than the 5.9 s round above (12 × 200 + 5 × 500 + 1000 ms).
        sos.pause().stop().destroy();
        for (int i = 0; i < 70; i++) {
            assertFalse(shadowOf(cameras).getTorchMode("0"));
            idle(100);
        }
    }

    @Test
    public void aChosenPhraseIsSpokenEveryFiveSecondsUntilStop() {
        zijiu_sondactivity sound = Robolectric.buildActivity(zijiu_sondactivity.class).setup().get();
        // In this list, the row's but_shanchu button starts speaking the phrase of row 1; idle(0)
        // runs the speech step it posted.
        row(sound, R.id.sound_recyc, 1).findViewById(R.id.but_shanchu).performClick();
        idle(0);
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        assertEquals("快来救我，我说不出话了", tts.getLastSpokenText());
        assertEquals(View.VISIBLE, sound.findViewById(R.id.but_fasong).getVisibility());
        idle(5000);
        // Two utterances after 5 s: one at the tap and one at the 5 s mark.
        assertEquals(2, tts.getSpokenTextList().size());
        sound.findViewById(R.id.but_fasong).performClick();
        idle(20000);
        // After stop, 20 s adds nothing, where the 5 s rate would have added four more.
        assertEquals(2, tts.getSpokenTextList().size());
        assertTrue(tts.isStopped());
    }

    @Test
    public void oneTapSmsChecksTextNumbersAndPermissionThenSendsToEach() {
        zijiu_yijianfasongactivity sms = Robolectric.buildActivity(zijiu_yijianfasongactivity.class).setup().get();
        // Checks run in order: empty text first, then no numbers, then the permission; each is
        // reached only once the earlier one passes.
        sms.findViewById(R.id.but_fasong).performClick();
        assertEquals("发送内容为空", ShadowToast.getTextOfLatestToast());
        // longer than one SMS (70 Chinese characters)
        String help = "我被困在教学楼二楼东侧楼梯下面，腿受了伤走不动，身边还有两个同学，手机快没电了，请尽快带人和担架来救我们，我会每隔几分钟用石头敲一次墙和水管，听到请回应";
        ((EditText) sms.findViewById(R.id.ninput_con)).setText(help);
        // Text is now set but no number is saved yet, so the number check is the one that answers.
        sms.findViewById(R.id.but_fasong).performClick();
        assertEquals("请先添加要发送的号码", ShadowToast.getTextOfLatestToast());

        for (String number : new String[] {"13900000000", "13800000001", "13700000002"}) {
            addEntry(sms, number);
        }
        // Deleting row 0 removes the first number added, and the saved haomalist changes at once.
        row(sms, R.id.haoma_recyc, 0).findViewById(R.id.but_shanchu).performClick();
        assertEquals(List.of("13800000001", "13700000002"), PreferencesManager.getInstance(app).getjson("haomalist"));

        sms.findViewById(R.id.but_fasong).performClick();
        assertEquals(Manifest.permission.SEND_SMS, shadowOf(sms).getLastRequestedPermission().requestedPermissions[0]);
        ShadowSmsManager smsManager = shadowOf(SmsManager.getDefault());
        // Without SEND_SMS the send only asks for it, so no multipart message has been sent yet.
        assertNull(smsManager.getLastSentMultipartTextMessageParams());

        shadowOf(app).grantPermissions(Manifest.permission.SEND_SMS);
        // divideMessage asks the phone's SMS service, which Robolectric lacks: give it one
        ShadowServiceManager.addBinderService("isms", ISms.class, ReflectionHelpers.createDelegatingProxy(ISms.class, new Object() {
            public IBinder asBinder() {
                return new Binder();
            }
        }));
        sms.findViewById(R.id.but_fasong).performClick();
        assertEquals("短信已经发送", ShadowToast.getTextOfLatestToast());
        ShadowSmsManager.TextMultipartParams sent = smsManager.getLastSentMultipartTextMessageParams();
        // The last params belong to the last number sent to, so the destination is the last of the
        // two remaining numbers.
        assertEquals("13700000002", sent.getDestinationAddress());
        assertEquals(2, sent.getParts().size());
        // The help text is longer than one SMS, so it goes out in two parts, and joining the parts
        // gives the text back unchanged.
        assertEquals(help, String.join("", sent.getParts()));
    }

    @Test
    public void compassShowsTheHeadingFromBothSensors() {
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetic = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        shadowOf(sensors).addSensor(accelerometer);
        shadowOf(sensors).addSensor(magnetic);
        zijiu_zhinanactivity compass = Robolectric.buildActivity(zijiu_zhinanactivity.class).setup().get();
        // Gravity straight along z means the phone lies flat, face up.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {0f, 0f, 9.81f}).build());
        // lying flat with magnetic north to its left: the phone's top points east
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(magnetic, new float[] {-22f, 0f, -40f}).build());
        assertEquals("方向: 90.00°", ((TextView) compass.findViewById(R.id.direction_text)).getText().toString());
        // The heading is shown to two decimals, and the compass image turns the opposite way, by
        // −90°.
        assertEquals(-90f, compass.findViewById(R.id.compass_image).getRotation(), 0.01f);
    }

    @Test
    public void aKnowledgeEntryOpensItsDetail() throws Exception {
        zijiu_zhishiactivity list = Robolectric.buildActivity(zijiu_zhishiactivity.class).setup().get();
        // Row 2 must open zhishimess.getZhishiList()[2], so the list shows entries in that array's
        // order.
        row(list, R.id.zhishi_cyc, 2).performClick();
        zijiu_zhishi_conactivity detail = Robolectric.buildActivity(zijiu_zhishi_conactivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        zhishimess entry = zhishimess.getZhishiList()[2];
        assertEquals(entry.getTitle(), ((TextView) detail.findViewById(R.id.zhisi_title)).getText().toString());
        // The knowledge detail uses the same five-space indent as the disaster detail.
        assertEquals("     " + entry.getJianjie(), ((TextView) detail.findViewById(R.id.zhisi_con)).getText().toString());
    }

    @Test
    public void shelterAddressesAddedAndDeletedAreKeptAcrossARestart() {
        zijiu_binanactivity shelters = Robolectric.buildActivity(zijiu_binanactivity.class).setup().get();
        addEntry(shelters, "人民公园东门广场");
        // A blank entry is added too: after the delete of row 0, a saved blank would leave two
        // rows, so the count of 1 below shows it was dropped.
        addEntry(shelters, "   ");
        addEntry(shelters, "第一中学操场");
        row(shelters, R.id.binan_recyc, 0).findViewById(R.id.but_shanchu).performClick();

        // A second activity reads the list back from storage, showing that the changes outlived
        // the first screen.
        zijiu_binanactivity again = Robolectric.buildActivity(zijiu_binanactivity.class).setup().get();
        View first = row(again, R.id.binan_recyc, 0);
        assertEquals("第一中学操场", ((TextView) first.findViewById(R.id.dizhi_text)).getText().toString());
        assertEquals(1, ((RecyclerView) again.findViewById(R.id.binan_recyc)).getAdapter().getItemCount());
    }
}
