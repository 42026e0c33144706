/*
 * Chapter row with a count and order name; every field, ids and counts included, is a String, as
 * in the sample above.
 */
package com.dorronix.manmachine.model.bean;

public class CollectChapterBean {
    //    "id": "33",
    //            "chapterid": "-3",
    //            "chapter": "全部章节",
    //            "number": "4",
    //            "ordername": "01"
    public String id;
    public String chapterid;
    public String chapter;
    public String number;
    public String ordername;

}
