/*
 * Lets B4A code use a VideoLayout, created either in code through Initialize and AddToParent or
 * from a designer placeholder panel. Initialization builds the VideoLayout and stores it as the
 * wrapped object, and the later public methods forward to it, so they need initialization first.
 */
package com.telvirix.videolayout;

import android.media.MediaPlayer;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

/**
 * B4A wrapper around {@link VideoLayout} that can be added from code or from the designer.
 */
@BA.ShortName("JK_VideoLayout")
@BA.Version(1.0f)
@BA.Author("Sample Author")
public class Wrapper extends ViewWrapper<VideoLayout> implements Common.DesignerCustomView {

    /**
     * Set in _initialize, and its context is what the VideoLayout is built with.
     */
    private BA mBa;

    /**
     * This event is raised when Customview is created on the designer.
     */
    @Override
    public void DesignerCreateView(PanelWrapper base, LabelWrapper lw, Map props) {
        // The panel's parent and bounds are read before the panel is removed, because a removed
        // view has no parent, so the new view takes the placeholder's place and size.
        AddToParent((ViewGroup) base.getObject().getParent(), base.getLeft(), base.getTop(), base.getWidth(), base.getHeight());
        base.RemoveView();
    }

    /**
     * Adds the view to the parent with the given position and size.
     */
    public void AddToParent(ViewGroup parent, int left, int top, int width, int height) {
        // BALayout.LayoutParams places the view absolutely at left and top.
        parent.addView(getObject(), new BALayout.LayoutParams(left, top, width, height));
    }

    public void Initialize(BA ba) {
        _initialize(ba, null, null);
    }

    /**
     * vg and dil are ignored here, which is why Initialize can pass null for both.
     */
    @Override
    public void _initialize(BA ba, Object vg, String dil) {
        mBa = ba;
        VideoLayout vl = new VideoLayout(mBa.context);
        setObject(vl);
    }

    public void onDestroyVideoLayout() {
        getObject().onDestroyVideoLayout();
    }

    public void onResumeVideoLayout() {
        getObject().onResumeVideoLayout();
    }

    public void onPauseVideoLayout() {
        getObject().onPauseVideoLayout();
    }

    public MediaPlayer getMediaPlayer() {
        return getObject().getMediaPlayer();
    }

    public void setPathOrUrl(String pathOrUrl) {
        getObject().setPathOrUrl(pathOrUrl);
    }

    public void setIsLoop(boolean isLoop) {
        getObject().setIsLoop(isLoop);
    }

    public void setGravity(int gravity) {
        getObject().setGravity(gravity);
    }
}
