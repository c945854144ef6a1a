package com.quareto.chalingjie.mine.setting;

/**
 * Notice, sound and vibration flags; 1 is on.
 */
public class Setting {
    private int inform;
    private int voice;
    private int shake;

    public int getInform() {
        return inform;
    }

    public void setInform(int inform) {
        this.inform = inform;
    }

    public int getVoice() {
        return voice;
    }

    public void setVoice(int voice) {
        this.voice = voice;
    }

    public int getShake() {
        return shake;
    }

    public void setShake(int shake) {
        this.shake = shake;
    }
}
