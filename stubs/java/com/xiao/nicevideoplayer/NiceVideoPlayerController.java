/*
 * Replacement for the NiceVideoPlayer library (com.xiao.nicevideoplayer), which the registry does
 * not serve: the base of the views laid over the video.
 */
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class NiceVideoPlayerController extends FrameLayout {
    protected NiceVideoPlayer player;

    public NiceVideoPlayerController(Context context) {
        super(context);
    }

    public abstract void setTitle(String title);

    /** The player this controller drives; setController hands it on. */
    public void setNiceVideoPlayer(NiceVideoPlayer player) {
        this.player = player;
    }
}
