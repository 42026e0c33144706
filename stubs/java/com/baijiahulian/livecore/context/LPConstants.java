// Stand-in for the Baijiayun live core (com.baijiahulian.livecore): the role a user enters a live room with.
package com.baijiahulian.livecore.context;

public class LPConstants {

    public enum LPUserType {
        Student
    }
}
