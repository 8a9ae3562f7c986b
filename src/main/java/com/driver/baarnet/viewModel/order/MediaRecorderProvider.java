/*
 * Creates a new MediaRecorder tied to the given Context each time the static method is called.
 */
package com.driver.baarnet.viewModel.order;

import android.content.Context;
import android.media.MediaRecorder;

public final class MediaRecorderProvider {
    public static MediaRecorder createMediaRecorder(Context context) {
        return new MediaRecorder(context);
    }
}
