// Stand-in for the B4A runtime's MediaPlayerWrapper (Basic4Android core library): wraps an android.media.MediaPlayer.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.media.MediaPlayer;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.io.File;
import java.io.FileNotFoundException;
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
    /** The player, under the field name B4A code reaches by reflection (JavaObject.GetField("mp")). */
    private MediaPlayer mp;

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
        this.mp = mp;
        state = IDLE;
        loaded = false;
    }

    /** Loads dir/file (dir File.getDirAssets() = the APK assets, through a copy in the cache) and prepares it; a missing file throws. */
    public void Load(String dir, String fileName) throws IOException {
        MediaPlayer mp = getObject();
        mp.reset();
        state = IDLE;
        loaded = false;
        if (anywheresoftware.b4a.objects.streams.File.getDirAssets().equals(dir)) {
            // Assets play from a copy in the cache folder: closing an asset's file descriptor
            // fails on the Robolectric host (java.io is not opened to it).
            mp.setDataSource(copyAssetToCache(context(), fileName));
        } else {
            String path = dir == null || dir.length() == 0 ? fileName : new File(dir, fileName).getPath();
            // as on a phone, a file that is not there fails to load (a URL streams)
            if (!path.contains("://") && !new File(path).isFile()) throw new FileNotFoundException(path);
            mp.setDataSource(path);
        }
        loaded = true;
        mp.prepare();
        state = PREPARED;
    }

    public void Play() throws IOException {
        // nothing loaded: a device's player only reports an error then, it plays nothing
        if (!loaded) return;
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
        if (!loaded) return; // nothing loaded: a device's player only reports an error, as in Play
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
        this.mp = null;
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
