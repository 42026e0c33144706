/*
 * Question-type row with id, name, count and order, all kept as strings.
 */
package com.dorronix.manmachine.model.bean;

public class ErrorSectionListBean {
   //    "id": "1",
   //            "section": "判断题",
   //            "number": "8",
   //            "ordername": "04"

    public String id;
    public String section;
    public String number;
    public String ordername;


}
