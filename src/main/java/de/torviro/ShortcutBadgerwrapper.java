/*
 * Exposes launcher icon badge counts from the ShortcutBadger library to B4A code, plus one direct
 * content provider write. Initialize must run first, because applyCountOrThrow and ApplyCountCV
 * use the BA it stores. Initialize also records whether the launcher supports badges. applyCount,
 * removeCount and removeCountOrThrow take their own BA argument instead.
 */
package de.torviro;

import android.content.ContentValues;
import android.net.Uri;

import anywheresoftware.b4a.BA;

import me.leolin.shortcutbadger.ShortcutBadgeException;
import me.leolin.shortcutbadger.ShortcutBadger;

@BA.ShortName("ShortcutBadger")
@BA.Version(1.70f)

public class ShortcutBadgerwrapper {
    private BA ba;
    private boolean initialized = false;

    public void Initialize(BA priba) {
        ba = priba;
        // isInitialized returns this support check, so it stays false on launchers without badge
        // support even after Initialize has run.
        initialized = ShortcutBadger.isBadgeCounterSupported(ba.context);
		BA.Log("android.intent.action.SEND");
    }
	
	public Uri ApplyCountCV(final int Count)
	{
		ContentValues cv = new ContentValues();
		// The row is keyed by the package name plus "/main", e.g. com.example.app/main, next to
		// the given count.
		cv.put("tag",BA.packageName + "/main");
		cv.put("count",Count);
		// Returns whatever Uri the content resolver's insert gives back for this row.
		return ba.context.getContentResolver().insert(Uri.parse("content://com.teslacoilsw.notifier/unread_count"),cv);
	}
	
    public boolean  isInitialized() {
        return initialized;
    }

    // Good old applyCount 
    public boolean applyCount(BA ba,int number) throws ShortcutBadgeException {
        return ShortcutBadger.applyCount(ba.context, number);
    }

    // Throw exception version 
    public void applyCountOrThrow(int number) throws ShortcutBadgeException {
        ShortcutBadger.applyCountOrThrow(ba.context, number);
    }
    // and the corresponding remove methods
    public boolean removeCount(BA ba) throws ShortcutBadgeException {
        return ShortcutBadger.removeCount(ba.context);
    }
    public void removeCountOrThrow(BA ba) throws ShortcutBadgeException {
        ShortcutBadger.removeCountOrThrow(ba.context);
    }

    public static void LIBRARY_DOC() {
    }; 
}
