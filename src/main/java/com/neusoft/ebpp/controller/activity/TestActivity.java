/*
 * Sets up a test layout whose one button and one text box are wired to TestClickListener and
 * TestTextWatcher, each created with this activity. textBegin is package-visible and is not
 * assigned in this class.
 */
package com.neusoft.ebpp.controller.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.neusoft.ebpp.R;

public class TestActivity extends TitleBarActivity {
    private Button button;
    private EditText editText;
    int textBegin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test);
        button = (Button) findViewById(R.id.button1);
        button.setOnClickListener(new TestClickListener(this));
        
        editText = (EditText) findViewById(R.id.editText1);
        editText.addTextChangedListener(new TestTextWatcher(this));
    } 
}
