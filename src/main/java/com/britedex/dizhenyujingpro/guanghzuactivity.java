/*
 * Shows the user's followed places in a list, lets them delete places or open a screen to add
 * more, and on each start checks those places against two event lists stored in
 * PreferencesManager. onCreate binds the views and may start a full-screen request. onStart
 * reloads the places from the key "guanzhu", builds a fresh adapter whose delete callback is
 * onDeleteClick, and then runs the proximity check. Deleting changes only the in-memory list,
 * which onPause writes back under the same key. The bottom buttons open the other main screens.
 */
package com.britedex.dizhenyujingpro;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.britedex.dizhenyujingpro.adpter.guagnzhuadapter;
import com.britedex.dizhenyujingpro.chuanshanjia.PreferencesManager;
import com.britedex.dizhenyujingpro.util.LocationUtils;
import com.britedex.dizhenyujingpro.util.TToast;
import com.britedex.dizhenyujingpro.util.dizhenmess;
import com.britedex.dizhenyujingpro.util.guanzhu_zhongmess;
import com.britedex.dizhenyujingpro.util.guanzhumess;
import com.britedex.dizhenyujingpro.util.zaihaimess;

import java.util.ArrayList;
import java.util.List;

public class guanghzuactivity extends yinghuobaseactivity {
    private RecyclerView guangzhu_recyc;
    private ImageButton but_yujing,but_zijiu,but_wode;
    private Button but_tian;
    /**
     * Loaded again in each onStart and saved in onPause; the matching loops and the add-button
     * limit both read this list.
     */
    private List<guanzhumess> guanzhulist;
    private guagnzhuadapter guagnzhuadapter;
    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guanghzuactivity);
        // The views must be bound before onStart, which uses guangzhu_recyc here and framebanner
        // in the base class.
        createpage();
        fulladrequststart();
    }

    private void createpage(){

        framebanner=findViewById(R.id.framebanner);
        but_tian=findViewById(R.id.but_tian);
        but_tian.setOnClickListener(this);
        guangzhu_recyc=findViewById(R.id.guangzhu_recyc);
        guangzhu_recyc.setLayoutManager(new LinearLayoutManager(this));
        but_yujing=findViewById(R.id.but_shou);
        but_yujing.setOnClickListener(this);
        but_zijiu=findViewById(R.id.but_zijiu);
        but_zijiu.setOnClickListener(this);
        but_wode=findViewById(R.id.but_gengduo);
        but_wode.setOnClickListener(this);
    }
    /**
     * Pairs every stored event from both lists with every followed place and adds one line for
     * each pair where LocationUtils.isWithin100Km returns true. One place near three events
     * therefore gives three lines, and two places near all of three events give six. Coordinates
     * are read with Double.parseDouble, which throws on text that is not a number.
     */
    private void dizhenzaihaiguanzhu(){
        List<guanzhu_zhongmess> guanzhu_zhongmesslist=new ArrayList<>();
        List<zaihaimess> zaihailist= PreferencesManager.getInstance(this).getzaihai("zaihailist");
        List<dizhenmess> dizhenlist=PreferencesManager.getInstance(this).getdizhen("dizhenlist");
        //地震
        for(int i=0;i<dizhenlist.size();i++){
            dizhenmess me=dizhenlist.get(i);
            double dianjingdu=Double.parseDouble(me.getJingdu());
            double dianweidu=Double.parseDouble(me.getWeidu());
            if(guanzhulist.size()>0){
                for(int j=0;j<guanzhulist.size();j++){
                    guanzhumess guanmess=guanzhulist.get(j);
                    double guangjingdu=Double.parseDouble(guanmess.getJingdu());
                    // The event point's getWeidu and getJingdu come first, then the place's, in
                    // the same order.
                    if(LocationUtils.isWithin100Km(dianweidu,dianjingdu,Double.parseDouble(guanmess.getWeidu()),guangjingdu)){
                        String dizhendesc=me.getAddress()+"地震";
                        guanzhu_zhongmesslist.add(new guanzhu_zhongmess(guanmess.getname(),dizhendesc));
                    }
                }
            }
        }
        //灾害
        for(int i=0;i<zaihailist.size();i++){
            zaihaimess me=zaihailist.get(i);
            double dianjingdu=Double.parseDouble(me.getJingdu());
            double dianweidu=Double.parseDouble(me.getWeidu());
            if(guanzhulist.size()>0){
                for(int j=0;j<guanzhulist.size();j++){
                    guanzhumess guanmess=guanzhulist.get(j);
                    double guangjingdu=Double.parseDouble(guanmess.getJingdu());
                    if(LocationUtils.isWithin100Km(dianweidu,dianjingdu,Double.parseDouble(guanmess.getWeidu()),guangjingdu)){

                        // Entries from the second list use getHeadline as it is, while entries
                        // from the first list use getAddress with a fixed suffix added.
                        guanzhu_zhongmesslist.add(new guanzhu_zhongmess(guanmess.getname(),me.getHeadline()));
                    }
                }
            }
        }
        // When nothing matched, no dialog appears; otherwise every line ends in a newline and all
        // lines are joined into one message.
        if(guanzhu_zhongmesslist.size()>0){
            String desc="";
            for(int i=0;i<guanzhu_zhongmesslist.size();i++){
                String name=guanzhu_zhongmesslist.get(i).getname();
                String address=guanzhu_zhongmesslist.get(i).getaddress();
                String totall=name+" 与 "+address+"相关\n";
                desc+=totall;
            }
            showDialog("预警相关",desc);
        }
    }
    private void showDialog(String title,String message){
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        builder.setTitle(title).setMessage(message).setPositiveButton("知道了", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

            }
        });
        AlertDialog alertDialog=builder.create();
        alertDialog.show();
        // getButton is called only after show, because the dialog's buttons are created when it is
        // shown.
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
    }
    @Override
    protected void onStart() {
        // The base onStart runs first and decides about the banner for the framebanner that
        // createpage assigned.
        super.onStart();
        // Read fresh on every start, so anything saved under this key while the screen was away
        // appears here.
        guanzhulist= PreferencesManager.getInstance(this).getguanzhu("guanzhu");
        guagnzhuadapter=new guagnzhuadapter(guanzhulist,this,this::onDeleteClick);
        guangzhu_recyc.setAdapter(guagnzhuadapter);
        // Because this runs in onStart, the dialog appears again each time the screen returns
        // while matches still exist.
        dizhenzaihaiguanzhu();
    }
    /**
     * Nothing is saved here; onPause writes the shortened list.
     */
    public void onDeleteClick(int position){
        guanzhulist.remove(position);
        guagnzhuadapter.notifyItemRemoved(position);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Written under the same key that onStart reads, so deletions still apply at the next
        // start.
        PreferencesManager.getInstance(this).saveguanzh("guanzhu",guanzhulist);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.but_shou:
                Intent intent_yujing=new Intent(this, MainActivity.class);
                startActivity(intent_yujing);
                break;
            case R.id.but_tian:
                // Adding is allowed while fewer than six places are stored. The block applies only
                // from six upward, so the list can reach six.
                if(guanzhulist.size()>5){
                    TToast.show(this,"最多只能关注六个地点",3);
                }else {
                    Intent intent_tin=new Intent(this, guagnzhu_tianpageactivity.class);
                    startActivity(intent_tin);
                }
                break;
            case R.id.but_zijiu:
                Intent intent_zijiu=new Intent(this, zijiuactivity.class);
                startActivity(intent_zijiu);
                break;
            case R.id.but_gengduo:
                Intent intent_gendu=new Intent(this, wodeactivity.class);
                startActivity(intent_gendu);
                break;
        }
    }
}
