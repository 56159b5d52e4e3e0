/*
 * Reads one of three fixed phrases aloud over and over through TextToSpeech until the user stops
 * it. The list adapter reports a tapped row to onbofang, which hands that row's text to
 * startPlaying. A Handler then reposts a runnable that speaks the text every 5 seconds while
 * isPlaying stays true. stopPlaying clears the flag, removes the pending runnable and silences
 * speech, and onDestroy shuts the engine down and drops any posted callbacks.
 */
package com.britedex.dizhenyujingpro;

import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.britedex.dizhenyujingpro.adpter.soundadapter;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class zijiu_sondactivity extends yinghuobaseactivity {
    private ImageButton fanhui_but;
    private Button sotpbut;
    private soundadapter soundadapter;
    private List<String> soundlist = Arrays.asList("我在这里，不能动了",
            "快来救我，我说不出话了",
            "我在这里，我需要水");
    private RecyclerView sound_recyclerView;
    private TextToSpeech textToSpeech;
    private Handler handler = new Handler();
    private Runnable playRunnable;
    /**
     * Shared by startPlaying, stopPlaying and the repeating runnable. The runnable checks it
     * before each utterance, so clearing it ends the loop even if a post is already queued.
     */
    private boolean isPlaying = false;
    private String currentPlayingText = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zijiu_sondactivity);
        soundcreate();
        initTextToSpeech();
        sound_recyclerView = findViewById(R.id.sound_recyc);
        sound_recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives onbofang as its click callback and passes the tapped row's index,
        // which must be a valid index into soundlist.
        soundadapter = new soundadapter(soundlist, this, this::onbofang);
        sound_recyclerView.setAdapter(soundadapter);
        sotpbut.setVisibility(View.GONE);
    }

    private void initTextToSpeech() {
        textToSpeech = new TextToSpeech(this, status -> {
            if (status == TextToSpeech.SUCCESS) {
                textToSpeech.setLanguage(Locale.CHINESE);
            }
        });
    }
    public void onbofang(int position) {
        sotpbut.setVisibility(View.VISIBLE);
        startPlaying(soundlist.get(position));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
        handler.removeCallbacksAndMessages(null);
    }

    private void startPlaying(String text) {
        // Stopping first removes the previous runnable before playRunnable is overwritten.
        // Otherwise the old chain would keep reposting itself with no reference left to remove it.
        if (isPlaying) {
            stopPlaying();
        }
        isPlaying = true;
        currentPlayingText = text;
        sotpbut.setVisibility(View.VISIBLE);
        playRunnable = new Runnable() {
            @Override
            public void run() {
                if (isPlaying) {
                    // QUEUE_FLUSH drops whatever is still being spoken, so a phrase that runs past
                    // the 5-second period is cut off and started again.
                    textToSpeech.speak(currentPlayingText, TextToSpeech.QUEUE_FLUSH, null, null);
                    handler.postDelayed(this, 5000); // Wait for 5 seconds
                }
            }
        };
        handler.post(playRunnable);
    }

    private void stopPlaying() {
        isPlaying = false;
        handler.removeCallbacks(playRunnable);
        textToSpeech.stop();
        sotpbut.setVisibility(View.GONE);
    }

    private void soundcreate() {
        fanhui_but = findViewById(R.id.fanhui_but);
        fanhui_but.setOnClickListener(this);
        sotpbut = findViewById(R.id.but_fasong);
        sotpbut.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.fanhui_but) {
            finish();
        } else if (id == R.id.but_fasong) {
            stopPlaying();
            sotpbut.setVisibility(View.INVISIBLE);
        }
    }
}
