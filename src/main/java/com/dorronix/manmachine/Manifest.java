/*
 * Holds the app's custom push-message permission name as a constant.
 */
package com.dorronix.manmachine;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE="com.dorronix.manmachine.permission.JPUSH_MESSAGE";
  }
}
