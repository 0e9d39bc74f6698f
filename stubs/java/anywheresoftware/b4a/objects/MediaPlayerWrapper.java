// Stand-in for the B4A runtime's MediaPlayerWrapper (Basic4Android core library): wraps an android.media.MediaPlayer.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Load prepares the player synchronously; Play after Stop prepares it again, so the B4A pattern
 * Stop / Play works. Raises {@code <event>_complete} (sender: this wrapper) when a file ends.
 * Release frees the player; IsInitialized is false afterwards.
 */
public class MediaPlayerWrapper extends AbsObjectWrapper<MediaPlayer> {
    private static final int IDLE = 0, PREPARED = 1, STOPPED = 2;
    private int state = IDLE;
    private boolean loaded;
    private BA ba;
    private String eventName;
    /** The player also as the field "mp", which the app reads by reflection (JavaObject.GetField). */
    private MediaPlayer mp;

    @Override
    public void setObject(MediaPlayer player) {
        super.setObject(player);
        mp = player;
    }

    public void Initialize() {
        Initialize2(null, null);
    }

    public void Initialize2(BA ba, String eventName) {
        if (getObject() != null) Release();
        this.ba = ba;
        this.eventName = eventName == null ? null : eventName.toLowerCase(BA.cul);
        MediaPlayer mp = new MediaPlayer();
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer p) {
                if (MediaPlayerWrapper.this.ba != null && MediaPlayerWrapper.this.eventName != null)
                    MediaPlayerWrapper.this.ba.raiseEvent(MediaPlayerWrapper.this, MediaPlayerWrapper.this.eventName + "_complete");
            }
        });
        setObject(mp);
        state = IDLE;
        loaded = false;
    }

    /** Loads dir/file (dir File.getDirAssets() = the APK assets, through an AssetFileDescriptor) and prepares it. */
    public void Load(String dir, String fileName) throws IOException {
        MediaPlayer mp = getObject();
        mp.reset();
        state = IDLE;
        loaded = false;
        if (anywheresoftware.b4a.objects.streams.File.getDirAssets().equals(dir)) {
            Context ctx = context();
            AssetFileDescriptor afd = null;
            try {
                afd = ctx.getAssets().openFd(fileName);
            } catch (IOException compressed) {
                // compressed assets have no descriptor: play a copy from the cache folder
                mp.setDataSource(copyAssetToCache(ctx, fileName));
            }
            if (afd != null) {
                try {
                    mp.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                } finally {
                    afd.close();
                }
            }
        } else if (dir == null || dir.length() == 0) {
            mp.setDataSource(fileName);
        } else {
            mp.setDataSource(new File(dir, fileName).getPath());
        }
        loaded = true;
        mp.prepare();
        state = PREPARED;
    }

    public void Play() throws IOException {
        ensurePrepared();
        getObject().start();
    }

    public void Pause() {
        if (IsPlaying()) getObject().pause();
    }

    public void Stop() {
        if (state == PREPARED) {
            getObject().stop();
            state = STOPPED;
        }
    }

    public boolean IsPlaying() {
        MediaPlayer mp = getObject();
        if (mp == null) return false;
        try {
            return mp.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    /** Position in ms. */
    public int getPosition() {
        if (state == IDLE) return 0;
        return getObject().getCurrentPosition();
    }

    public void setPosition(int ms) throws IOException {
        ensurePrepared();
        getObject().seekTo(ms);
    }

    /** Duration in ms (0 when nothing is loaded). */
    public int getDuration() {
        if (state == IDLE) return 0;
        return getObject().getDuration();
    }

    public boolean getLooping() {
        return getObject().isLooping();
    }

    public void setLooping(boolean looping) {
        getObject().setLooping(looping);
    }

    /** Volumes 0..1. */
    public void SetVolume(float left, float right) {
        getObject().setVolume(left, right);
    }

    public void Release() {
        MediaPlayer mp = getObject();
        if (mp != null) mp.release();
        setObject(null);
        state = IDLE;
        loaded = false;
    }

    private void ensurePrepared() throws IOException {
        if (state == STOPPED && loaded) {
            getObject().prepare();
            state = PREPARED;
        }
    }

    private Context context() {
        if (ba != null && ba.context != null) return ba.context;
        return BA.applicationContext;
    }

    private static String copyAssetToCache(Context ctx, String fileName) throws IOException {
        File out = new File(new File(ctx.getCacheDir(), "b4a_media"), fileName.replace('/', '_'));
        out.getParentFile().mkdirs();
        try (InputStream in = ctx.getAssets().open(fileName); OutputStream os = new FileOutputStream(out)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) os.write(buf, 0, n);
        }
        return out.getPath();
    }
}
