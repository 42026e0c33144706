// Stand-in for the Baijiayun video player (com.baijiahulian.player): the player's bottom controls, which this stand-in does not draw.
package com.baijiahulian.player.playerview;

import android.view.View;

public class BJBottomViewPresenter {

    public BJBottomViewPresenter(View view) {
    }
}
