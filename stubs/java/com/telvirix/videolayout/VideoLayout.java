// Stand-in for the VideoLayout library's VideoLayout (com.telvirix.videolayout): a FrameLayout playing a video (asset, file or URL) through a TextureView and a MediaPlayer, as a background.
package com.telvirix.videolayout;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

/**
 * setPathOrUrl takes an http(s)/file/content URL, an absolute file path or an asset file name.
 * The video is scaled to cover the layout, placed by setGravity (android.view.Gravity, default
 * centre), and starts once the surface exists.
 */
public class VideoLayout extends FrameLayout implements TextureView.SurfaceTextureListener {
    private static final String TAG = "VideoLayout";
    private final TextureView texture;
    private MediaPlayer player = new MediaPlayer();
    private String pathOrUrl;
    private boolean loop = true;
    private int gravity = Gravity.CENTER;
    private Surface surface;
    private boolean prepared;
    private boolean paused;

    public VideoLayout(Context context) {
        super(context);
        texture = new TextureView(context);
        texture.setSurfaceTextureListener(this);
        addView(texture, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, gravity));
    }

    public void setPathOrUrl(String pathOrUrl) {
        this.pathOrUrl = pathOrUrl;
        if (surface != null) open();
    }

    public void setIsLoop(boolean isLoop) {
        loop = isLoop;
        if (player != null) player.setLooping(isLoop);
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
        LayoutParams lp = (LayoutParams) texture.getLayoutParams();
        lp.gravity = gravity;
        texture.setLayoutParams(lp);
    }

    public MediaPlayer getMediaPlayer() {
        return player;
    }

    public void onPauseVideoLayout() {
        paused = true;
        if (player != null && prepared && player.isPlaying()) player.pause();
    }

    public void onResumeVideoLayout() {
        paused = false;
        if (player != null && prepared && !player.isPlaying()) player.start();
    }

    public void onDestroyVideoLayout() {
        if (player != null) {
            player.release();
            player = null;
        }
        prepared = false;
        if (surface != null) {
            surface.release();
            surface = null;
        }
    }

    private void open() {
        if (player == null || pathOrUrl == null || pathOrUrl.isEmpty()) return;
        try {
            prepared = false;
            player.reset();
            String p = pathOrUrl;
            if (p.contains("://")) {
                player.setDataSource(getContext(), Uri.parse(p));
            } else if (p.startsWith("/")) {
                player.setDataSource(p);
            } else {
                try (AssetFileDescriptor fd = getContext().getAssets().openFd(p)) {
                    player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
                }
            }
            player.setSurface(surface);
            player.setLooping(loop);
            player.setOnPreparedListener(mp -> {
                prepared = true;
                fitVideo(mp.getVideoWidth(), mp.getVideoHeight());
                if (!paused) mp.start();
            });
            player.prepareAsync();
        } catch (Exception e) {
            Log.w(TAG, "cannot play " + pathOrUrl + ": " + e);
        }
    }

    /** Sizes the texture so the video keeps its aspect ratio and covers the layout. */
    private void fitVideo(int vw, int vh) {
        int w = getWidth(), h = getHeight();
        if (vw <= 0 || vh <= 0 || w <= 0 || h <= 0) return;
        float scale = Math.max(w / (float) vw, h / (float) vh);
        LayoutParams lp = (LayoutParams) texture.getLayoutParams();
        lp.width = Math.round(vw * scale);
        lp.height = Math.round(vh * scale);
        lp.gravity = gravity;
        texture.setLayoutParams(lp);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture st, int width, int height) {
        surface = new Surface(st);
        open();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture st, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture st) {
        if (player != null) player.setSurface(null);
        if (surface != null) {
            surface.release();
            surface = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture st) {
    }
}
