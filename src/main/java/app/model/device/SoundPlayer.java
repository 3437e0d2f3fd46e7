/*
 * Loads two raw sound resources into one SoundPool when it is built and keeps their sample IDs for
 * playback later.
 */
package app.model.device;

import android.content.Context;
import android.media.SoundPool;

import com.zendezo.serviceneva.R;

import k.q.b.Intrinsics;

public final class SoundPlayer {
    public final Context context;
    public final int errorSoundId;
    public final int measureSoundId;
    public final SoundPool soundPool;

    public SoundPlayer(Context context) {
        Intrinsics.e(context, "context");
        this.context = context;
        SoundPool pool = new SoundPool.Builder().build();
        Intrinsics.d(pool, "SoundPool.Builder().build()");
        this.soundPool = pool;
        // SoundPool.load returns the sample ID at once and loads in the background, so a sample
        // may not play until loading is done. The last argument is the priority: 1 here and 5 for
        // measure.
        this.errorSoundId = pool.load(context, R.raw.error, 1);
        this.measureSoundId = this.soundPool.load(context, R.raw.measure, 5);
    }
}
