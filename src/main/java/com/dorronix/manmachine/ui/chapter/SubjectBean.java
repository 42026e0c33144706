/*
 * Plain holder for one subject entry: a string id and the xueke text that SubjectSelectAdapter
 * shows in each row.
 */
package com.dorronix.manmachine.ui.chapter;

public class SubjectBean {

  private String id;
  private String xueke;

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public String getXueke() {
    return xueke;
  }

  public void setXueke(String xueke) {
    this.xueke = xueke;
  }
}
