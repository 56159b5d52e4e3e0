/*
 * Collects a name, an address and two coordinate strings, checks them, and appends them as a
 * guanzhumess to the list kept in PreferencesManager under "guanzhu". On submit it reads all four
 * fields and stops with a toast at the first empty one. It then checks that both coordinates parse
 * as doubles before it loads, extends and saves the whole list. After a save the fields are
 * cleared and the screen closes; the back button closes it without saving.
 */
package com.britedex.dizhenyujingpro;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import com.britedex.dizhenyujingpro.chuanshanjia.PreferencesManager;
import com.britedex.dizhenyujingpro.util.TToast;
import com.britedex.dizhenyujingpro.util.guanzhumess;

import java.util.List;

public class guagnzhu_tianpageactivity extends yinghuobaseactivity {
    private ImageButton fanhui_but;
    private Button tijiao_but;
    private EditText name_editor, address_editor, weidu_editor, jingdu_editor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guagnzhu_tianpageactivity);

        guanzhutiancreate();
    }

    private void guanzhutiancreate() {
        fanhui_but = findViewById(R.id.fanhui_but);
        fanhui_but.setOnClickListener(this);
        tijiao_but = findViewById(R.id.guanzu_tijiao);
        tijiao_but.setOnClickListener(this);
        name_editor = findViewById(R.id.edit_name);
        address_editor = findViewById(R.id.edit_address);
        weidu_editor = findViewById(R.id.edit_weidu);
        jingdu_editor = findViewById(R.id.edit_jingdu);
    }

    @Override
    public void onClick(View v) {
        int itemid = v.getId();
        switch (itemid) {
            case R.id.fanhui_but:
                finish();
                break;
            case R.id.guanzu_tijiao:
                //获取EditText中是否非空
                String name = name_editor.getText().toString();
                String address = address_editor.getText().toString();
                String weidu = weidu_editor.getText().toString();
                String jingdu = jingdu_editor.getText().toString();
                //如果获取的内容不为空则提交数据到指定数据表
                if (name.equals("")){
                    TToast.show(this,"关注人的姓名呢？",3);
                    return;
                }
                if (address.equals("")){
                    TToast.show(this,"关注人的地址呢？",3);
                    return;
                }
                if (weidu.equals("")){
                    TToast.show(this,"请输入地址的维度？",3);
                    return;
                }
                if (jingdu.equals("")){
                    TToast.show(this,"请输入地址的经度？",3);
                    return;
                }
                // 关注页面要把经纬度转成数字，转不了的不保存
                try {
                    // This only checks the values: the parsed numbers are dropped and the typed
                    // strings are saved. Double.parseDouble ignores surrounding whitespace, so "
                    // 39.9 " passes and is stored with its spaces, while "39.9N" fails.
                    Double.parseDouble(weidu);
                    Double.parseDouble(jingdu);
                } catch (NumberFormatException e) {
                    TToast.show(this,"经纬度只能填数字",3);
                    return;
                }
                //以上输入信息不为空，则创建guanzhumess对象，添加到数据表中
                Log.d("guanzhu log", "onClick: " + 1);
                // The constructor takes jingdu before weidu, the reverse of the order in which the
                // fields are read.
                guanzhumess guanzhu_mess=new guanzhumess(name,address,jingdu,weidu);
                PreferencesManager preferencesManager = PreferencesManager.getInstance(this);
                // The stored list is read, appended to and written back whole, so a second entry
                // with the same values is kept as a duplicate.
                List<guanzhumess> guanzhumesslist = preferencesManager.getguanzhu("guanzhu");
                guanzhumesslist.add(guanzhu_mess);
                preferencesManager.saveguanzh("guanzhu", guanzhumesslist);

                //清空所有的输入框，当消息发送提交完成后
                name_editor.setText("");
                address_editor.setText("");
                weidu_editor.setText("");
                jingdu_editor.setText("");
                finish();
        }
    }
}
