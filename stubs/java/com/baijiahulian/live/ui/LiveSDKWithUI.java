// Stand-in for the Baijiayun live SDK with UI (com.baijiahulian.live.ui): the user passed to the live room in its start bundle (the stand-in room does not read it).
package com.baijiahulian.live.ui;

import com.baijiahulian.livecore.context.LPConstants;
import com.baijiahulian.livecore.models.imodels.IUserModel;

import java.io.Serializable;

public class LiveSDKWithUI {

    public static class LiveRoomUserModel implements IUserModel, Serializable {

        public LiveRoomUserModel(String name, String avatar, String number, LPConstants.LPUserType type) {
        }
    }
}
