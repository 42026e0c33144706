/*
 * Maps question-type code strings to the string resource of their display name, and reads the
 * stored subject ID. The TYPE_* constants are the accepted codes.
 */
package com.dorronix.manmachine.util;

import com.dorronix.manmachine.R;
import com.dorronix.manmachine.sdk.utils.SharedPreferencesUtil;

public class TestTypeUitl {

    /**
     * 获取测试类型
     *
     * @param type 试题类型
     * @return 类型名称的字符串资源
     */
    public static int getTestType(@TestType String type) {
        // A switch on a String compares with equals. A null type throws NullPointerException, and
        // any code other than the seven constants throws a RuntimeException that includes the code
        // in its message.
        switch (type) {
            case TYPE_SINGLE_CHOICE:
                return R.string.single_choice;
            case TYPE_MULTIPLE_CHOICE:
                return R.string.mult_choice;
            case TYPE_UNCERTAIN_CHOICE:
                return R.string.uncertain_choice;
            case TYPE_DETERMINE:
                return R.string.determine;
            case TYPE_FILL:
                return R.string.fill;
            case TYPE_EASSY:
                return R.string.eassy;
            case TYPE_MATERIAL:
                return R.string.material;
        }
        throw new RuntimeException("未知的试题类型: " + type);
    }


    /**
     * 获取科目ID
     */
    public static String getSubjectID(){

        // Reads the value stored under the key "categoryid" through SharedPreferencesUtil.
        return SharedPreferencesUtil.getNewIntance().readString("categoryid");
    }



    public static final String TYPE_SINGLE_CHOICE = "single_choice";
    public static final String TYPE_MULTIPLE_CHOICE = "multiple_choice";
    public static final String TYPE_UNCERTAIN_CHOICE = "uncertain_choice";
    public static final String TYPE_DETERMINE = "determine";
    public static final String TYPE_FILL = "fill";
    public static final String TYPE_EASSY = "essay";
    public static final String TYPE_MATERIAL = "material";

    /**
     * A marker annotation with no members or meta-annotations. It documents that a parameter takes
     * one of the TYPE_* codes but does not restrict values at compile time.
     */
    @interface TestType {
    }
}
