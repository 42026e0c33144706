// Stand-in for the Baijiayun live room screen (com.baijiahulian.live.ui): no live class is reachable, so it shows an empty dark screen, and when closed sends Event.LiveFinishEvent on the app's RxBus.
package com.baijiahulian.live.ui.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.widget.TextView;

import com.baijiahulian.live.ui.Event;

public class LiveRoomActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView screen = new TextView(this);
        screen.setBackgroundColor(Color.DKGRAY);
        screen.setTextColor(Color.WHITE);
        screen.setGravity(Gravity.CENTER);
        screen.setText("直播");
        setContentView(screen);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isFinishing()) {
            // Found by name: the stand-ins are built without the app's classes.
            try {
                Object bus = Class.forName("com.dorronix.manmachine.sdk.rxbus.RxBus").getMethod("get").invoke(null);
                bus.getClass().getMethod("send", Object.class).invoke(bus, new Event.LiveFinishEvent());
            } catch (ReflectiveOperationException e) {
                Log.w("LiveRoomActivity", "LiveFinishEvent not sent", e);
            }
        }
    }
}
