/*
 * Shows the launcher layout and routes both of its buttons through one click handler, which starts
 * ChannelList with a list selector.
 */
package com.quick.rajasthannewsinfo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * Launcher. Each button opens ChannelList with the "ID" it reads: "1" for channels, "2" for papers.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        findViewById(R.id.channels).setOnClickListener(this);
        findViewById(R.id.papers).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent newac = new Intent(this, ChannelList.class);
        // Any view other than the channels button yields "2". The mapping stays exact only because
        // just these two buttons are registered.
        newac.putExtra("ID", v.getId() == R.id.channels ? "1" : "2");
        startActivity(newac);
    }
}
