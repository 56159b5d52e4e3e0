/*
 * Feedback screen. The submit button shows one toast when the text box is empty and a different
 * toast otherwise, then clears the box, and the back button closes the screen. This code does not
 * send or store the text anywhere.
 */
package com.britedex.dizhenyujingpro;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import com.britedex.dizhenyujingpro.util.TToast;

public class wode_appfankuipage extends yinghuobaseactivity {
    private EditText edit_view;
    private ImageButton fanhui_but;
    private Button submitButton;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wode_appfankuipage);
        edit_view=findViewById(R.id.edit_view);
        fanhui_but=findViewById(R.id.fanhui_but);
        fanhui_but.setOnClickListener(this);
        submitButton=findViewById(R.id.submitButton);
        submitButton.setOnClickListener(this);
        // This runs again here because this layout replaces the one prepared in the base onCreate,
        // so touches outside the text box still hide the keyboard.
        setupUI(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.fanhui_but:
                finish();
                break;
            case R.id.submitButton:
                if(edit_view.getText().toString().equals("")){
                    TToast.show(this,"您反馈的内容呢？",3);
                }else {
                    TToast.show(this,"您的反馈已经提交，感谢您的建议，我们会认真对待！",3);
                }
                edit_view.setText("");


        }
    }
}
