/*
 * Keeps a list of phone numbers saved through PreferencesManager under the key "haomalist" and
 * sends the typed message to each of them as SMS. onStart reloads the list and builds a fresh
 * adapter, which reports deletions back through onDeleteClick. New numbers come from a panel that
 * the but_dizhen button reveals and haoti_but confirms. Every add or delete changes the in-memory
 * list, notifies the adapter and writes the whole list back, so memory and storage stay in step.
 * Sending requires non-empty text, at least one number and the SEND_SMS permission.
 */
package com.britedex.dizhenyujingpro;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.britedex.dizhenyujingpro.adpter.haomaadpter;
import com.britedex.dizhenyujingpro.chuanshanjia.PreferencesManager;
import com.britedex.dizhenyujingpro.util.TToast;

import java.util.List;

public class zijiu_yijianfasongactivity extends yinghuobaseactivity implements haomaadpter.OnDeleteClickListener {


    private RecyclerView haoma_recyclerView;
    private haomaadpter haomaadpter;
    /**
     * Read from preferences in onStart and shared with the adapter, so items added or removed here
     * are the ones the list shows.
     */
    private List<String> haomalist;
    /**
     * Matched in onRequestPermissionsResult to recognise the answer to requestSmsPermission.
     */
    private static final int SMS_PERMISSION_CODE = 100;

    private ImageButton fanhui_but;
    private EditText ninput_con;
    private Button but_dizhen;
    private Button but_fasong;
    private EditText tan_edittext;
    private Button haoti_but;
    private View tanzhuang_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zijiu_yijianfasongactivity);
        yijianpagecreate();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloading here rather than in onCreate means the list reflects the stored copy every
        // time the screen comes back to the front.
        haomalist = PreferencesManager.getInstance(this).getjson("haomalist");
        haomaadpter = new haomaadpter(haomalist, this, this::onDeleteClick);
        haoma_recyclerView.setAdapter(haomaadpter);
    }

    @Override
    public void onDeleteClick(int position) {
        // Order matters: the item leaves the list before notifyItemRemoved so the adapter sees the
        // new size, and then the shortened list is saved.
        haomalist.remove(position);
        haomaadpter.notifyItemRemoved(position);
        PreferencesManager.getInstance(this).savejson("haomalist", haomalist);
    }

    private void yijianpagecreate() {
        fanhui_but = findViewById(R.id.fanhui_but);
        fanhui_but.setOnClickListener(this);
        ninput_con = findViewById(R.id.ninput_con);

        framebanner = findViewById(R.id.framebanner);

        but_dizhen = findViewById(R.id.but_dizhen);
        but_dizhen.setOnClickListener(this);
        but_fasong = findViewById(R.id.but_fasong);
        but_fasong.setOnClickListener(this);
        tan_edittext = findViewById(R.id.tan_edittext);

        tanzhuang_view = findViewById(R.id.tanzhuang_view);
        haoti_but = findViewById(R.id.haoti_but);
        haoti_but.setOnClickListener(this);

        haoma_recyclerView = findViewById(R.id.haoma_recyc);
        haoma_recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    private boolean checkSmsPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.SEND_SMS) == PackageManager.PERMISSION_GRANTED;
    }

    private void requestSmsPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.SEND_SMS}, SMS_PERMISSION_CODE);
    }

    private void sendMessages() {
        String message = ninput_con.getText().toString().trim();
        if (!TextUtils.isEmpty(message)) {
            // Numbers are sent to one after another in list order. The success toast follows the
            // loop and says nothing about delivery.
            for (String phoneNumber : haomalist) {
                sendSms(phoneNumber, message);
            }
            TToast.show(this, "短信已经发送", 3);
        } else {
            TToast.show(this, "发送内容为空", 3);
        }
    }

    private void sendSms(String phoneNumber, String message) {
        SmsManager smsManager = SmsManager.getDefault();
        // A long message is split into as many parts as it needs. No sent or delivery intents are
        // passed, so this screen gets no result for any message.
        smsManager.sendMultipartTextMessage(phoneNumber, null, smsManager.divideMessage(message), null, null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == SMS_PERMISSION_CODE) {
            // Granting only shows a toast. The message is not sent until the user presses the send
            // button again.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                TToast.show(this, "获取短信权限", 3);
            } else {
                TToast.show(this, "短信权限被拒绝", 3);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.but_dizhen) {
            tanzhuang_view.setVisibility(View.VISIBLE);
        } else if (id == R.id.but_fasong) {
            if (TextUtils.isEmpty(ninput_con.getText().toString().trim())) {
                TToast.show(this, "发送内容为空", 3);
                return;
            }
            if (haomalist.size() == 0) {
                TToast.show(this, "请先添加要发送的号码", 3);
                return;
            }
            if (checkSmsPermission()) {
                sendMessages();
            } else {
                requestSmsPermission();
            }
        } else if (id == R.id.fanhui_but) {
            finish();
        } else if (id == R.id.haoti_but) {
            // The panel is hidden whether or not a number was typed. A blank entry is ignored, and
            // duplicates are not checked.
            tanzhuang_view.setVisibility(View.GONE);
            String phoneNumber = tan_edittext.getText().toString().trim();
            if (!TextUtils.isEmpty(phoneNumber)) {
                haomalist.add(phoneNumber);
                // The new number sits at the end, so its index is size minus one. For example, one
                // add to a list of 2 inserts at position 2.
                haomaadpter.notifyItemInserted(haomalist.size() - 1);
                PreferencesManager.getInstance(this).savejson("haomalist", haomalist);
            }
        }
    }
}
