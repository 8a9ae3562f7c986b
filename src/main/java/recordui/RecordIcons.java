/*
 * Holds the drawable resource ids that the voice record sheet uses for its record, stop, play,
 * delete and send buttons. Each one defaults to a bundled drawable. Callers can replace any of
 * them through the setters or the six-argument constructor before handing the object to the sheet,
 * which reads the fields directly when it sets button images.
 */
package recordui;

import voicerecorder.AppRes;

public class RecordIcons {
    /**
     * Defaults come from the app resource table, and the sheet passes each value to getDrawable,
     * so any replacement must name an existing drawable resource.
     */
    public int startRecordIcon = AppRes.DrawableRes.ic_start_record;
    public int stopPlayIcon = AppRes.DrawableRes.ic_stop_play;
    public int playRecordIcon = AppRes.DrawableRes.ic_play_record;
    public int audioDeleteIcon = AppRes.DrawableRes.ic_audio_delete;
    public int sendCircleIcon = AppRes.DrawableRes.ic_send_circle;
    public int stopRecordIcon = AppRes.DrawableRes.ic_stop_record;

    public RecordIcons() {
    }

    public int getAudioDeleteIcon() {
        return audioDeleteIcon;
    }

    public int getPlayRecordIcon() {
        return playRecordIcon;
    }

    public int getSendCircleIcon() {
        return sendCircleIcon;
    }

    public int getStartRecordIcon() {
        return startRecordIcon;
    }

    public int getStopPlayIcon() {
        return stopPlayIcon;
    }

    public int getStopRecordIcon() {
        return stopRecordIcon;
    }

    public void setAudioDeleteIcon(int audioDeleteIcon) {
        this.audioDeleteIcon = audioDeleteIcon;
    }

    public void setPlayRecordIcon(int playRecordIcon) {
        this.playRecordIcon = playRecordIcon;
    }

    public void setSendCircleIcon(int sendCircleIcon) {
        this.sendCircleIcon = sendCircleIcon;
    }

    public void setStartRecordIcon(int startRecordIcon) {
        this.startRecordIcon = startRecordIcon;
    }

    public void setStopPlayIcon(int stopPlayIcon) {
        this.stopPlayIcon = stopPlayIcon;
    }

    public void setStopRecordIcon(int stopRecordIcon) {
        this.stopRecordIcon = stopRecordIcon;
    }

    /**
     * The argument order is start, stop-play, play, delete, send, with stop-record last; swapping
     * two ints still compiles but shows the wrong image on a button.
     */
    public RecordIcons(int startRecordIcon, int stopPlayIcon, int playRecordIcon,
                       int audioDeleteIcon, int sendCircleIcon,int stopRecordIcon) {
        this.startRecordIcon = startRecordIcon;
        this.stopPlayIcon = stopPlayIcon;
        this.playRecordIcon = playRecordIcon;
        this.audioDeleteIcon = audioDeleteIcon;
        this.sendCircleIcon = sendCircleIcon;
        this.stopRecordIcon= stopRecordIcon;
    }
}
