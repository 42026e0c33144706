/*
 * Carries one subject id string in a private field with a getter and setter; it stays null until
 * set.
 */
package com.dorronix.manmachine.model.bean;


public class SubjectChangedEvent {
    private String subjectID;
    public String getSubjectID() {
        return subjectID;
    }
    public void setSubjectID(String subjectID) {
        this.subjectID = subjectID;
    }
}
