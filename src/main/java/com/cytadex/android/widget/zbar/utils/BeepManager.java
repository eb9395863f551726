/*
 * Creates one ToneGenerator on the music stream at full volume on the first beep and reuses it.
 * Each playBeep plays a 150 ms beep, and close releases the generator, so a later beep builds a
 * new one.
 */
package com.cytadex.android.widget.zbar.utils;

import android.app.Activity;
import android.media.AudioManager;
import android.media.ToneGenerator;

/**
 * Beeps once when a code has been read.
 */
public class BeepManager {
    private ToneGenerator toneGenerator;

    public BeepManager(Activity activity) {
    }

    public synchronized void playBeep() {
        if (toneGenerator == null) {
            toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME);
        }
        toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP, 150);
    }

    public synchronized void close() {
        if (toneGenerator != null) {
            toneGenerator.release();
            toneGenerator = null;
        }
    }
}
