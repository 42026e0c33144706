/*
 * Playback operations that the network receiver calls on its context.
 */
package com.ixtavan.playbackui.huatu;

public interface PBPlayAction {

    boolean isPlaying();

    void continueAction();

    void exitAction();

    void pauseAction();
}
