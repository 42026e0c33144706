/*
 * Declares an empty public class with no fields or methods.
 */
package com.dorronix.manmachine.ui.subject.adpter;

public class MedicalProvinceAdapter {
}
