// Stand-in for the brandsum speechrecognitionnoui B4A class: speech recognition without a UI over android.speech.SpeechRecognizer.
package com.brandsum;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Raises on the BA given to _initialize, with its prefix (lower case):
 * {@code <p>_beginningofspeech()}, {@code <p>_endofspeech()}, {@code <p>_error(String message)}
 * and {@code <p>_results(List texts)} (best match first). With no recognition service on the
 * device, _startlistening raises _error("No speech recognizer is available").
 */
public class speechrecognitionnoui {
    private BA ba;
    private String eventName = "";
    private Object module;
    private boolean noBeep;
    private boolean muted;
    private SpeechRecognizer recognizer;

    public speechrecognitionnoui() {
    }

    /** module: the module the events go to (the caller's own class); the events are raised on ba. */
    public String _initialize(BA ba, String eventName, Object module) {
        this.ba = ba;
        this.eventName = eventName == null ? "" : eventName.toLowerCase(Locale.ROOT);
        this.module = module;
        return "";
    }

    public boolean _isinitialized() {
        return ba != null;
    }

    /** true: the system and notification streams are muted while listening (no start/stop beeps). */
    public String _setnorecognizerbeep(boolean value) {
        noBeep = value;
        return "";
    }

    /**
     * Starts listening in language (e.g. "fa-IR"). partialResults asks the service for partial
     * results (only the final ones are raised); preferOffline asks for on-device recognition.
     */
    public String _startlistening(String language, boolean partialResults, boolean preferOffline) {
        Context ctx = context();
        if (!SpeechRecognizer.isRecognitionAvailable(ctx)) {
            raise("_error", "No speech recognizer is available");
            return "";
        }
        if (recognizer == null) {
            recognizer = SpeechRecognizer.createSpeechRecognizer(ctx);
            recognizer.setRecognitionListener(new Listener());
        } else {
            recognizer.cancel();
        }
        Intent in = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        in.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        if (language != null && !language.isEmpty()) {
            in.putExtra(RecognizerIntent.EXTRA_LANGUAGE, language);
            in.putExtra(RecognizerIntent.EXTRA_LANGUAGE_PREFERENCE, language);
        }
        in.putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, partialResults);
        in.putExtra(RecognizerIntent.EXTRA_PREFER_OFFLINE, preferOffline);
        in.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, ctx.getPackageName());
        mute(true);
        recognizer.startListening(in);
        return "";
    }

    public String _stoplistening() {
        if (recognizer != null) recognizer.stopListening();
        return "";
    }

    private Context context() {
        return BA.applicationContext != null ? BA.applicationContext : ba.context;
    }

    private void raise(String event, Object... args) {
        ba.raiseEvent(this, eventName + event, args);
    }

    private void mute(boolean on) {
        if (!noBeep || on == muted) return;
        AudioManager am = (AudioManager) context().getSystemService(Context.AUDIO_SERVICE);
        if (am == null) return;
        int dir = on ? AudioManager.ADJUST_MUTE : AudioManager.ADJUST_UNMUTE;
        try {
            am.adjustStreamVolume(AudioManager.STREAM_SYSTEM, dir, 0);
            am.adjustStreamVolume(AudioManager.STREAM_NOTIFICATION, dir, 0);
        } catch (SecurityException ignored) {
            // do-not-disturb policy: leave the volumes alone
        }
        muted = on;
    }

    private static String errorText(int error) {
        switch (error) {
            case SpeechRecognizer.ERROR_AUDIO: return "Audio recording error";
            case SpeechRecognizer.ERROR_CLIENT: return "Client side error";
            case SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS: return "Insufficient permissions";
            case SpeechRecognizer.ERROR_NETWORK: return "Network error";
            case SpeechRecognizer.ERROR_NETWORK_TIMEOUT: return "Network timeout";
            case SpeechRecognizer.ERROR_NO_MATCH: return "No match";
            case SpeechRecognizer.ERROR_RECOGNIZER_BUSY: return "Recognition service busy";
            case SpeechRecognizer.ERROR_SERVER: return "Error from server";
            case SpeechRecognizer.ERROR_SPEECH_TIMEOUT: return "No speech input";
            case SpeechRecognizer.ERROR_LANGUAGE_NOT_SUPPORTED: return "Language not supported";
            case SpeechRecognizer.ERROR_LANGUAGE_UNAVAILABLE: return "Language unavailable";
            default: return "Speech recognition error " + error;
        }
    }

    private class Listener implements RecognitionListener {
        @Override
        public void onReadyForSpeech(Bundle params) {
        }

        @Override
        public void onBeginningOfSpeech() {
            raise("_beginningofspeech");
        }

        @Override
        public void onRmsChanged(float rmsdB) {
        }

        @Override
        public void onBufferReceived(byte[] buffer) {
        }

        @Override
        public void onEndOfSpeech() {
            raise("_endofspeech");
        }

        @Override
        public void onError(int error) {
            mute(false);
            raise("_error", errorText(error));
        }

        @Override
        public void onResults(Bundle results) {
            mute(false);
            List list = new List();
            list.Initialize();
            ArrayList<String> texts = results == null ? null
                    : results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
            if (texts != null) for (String t : texts) list.Add(t);
            raise("_results", list);
        }

        @Override
        public void onPartialResults(Bundle partialResults) {
        }

        @Override
        public void onEvent(int eventType, Bundle params) {
        }
    }
}
