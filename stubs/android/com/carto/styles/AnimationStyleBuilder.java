// Stand-in for the Carto map engine's AnimationStyleBuilder (used by the map SDK, not served by any registry here).
package com.carto.styles;

public class AnimationStyleBuilder {
    private AnimationType fadeAnimationType;
    private AnimationType sizeAnimationType;
    private float phaseInDuration;
    private float phaseOutDuration;

    public AnimationType getFadeAnimationType() { return fadeAnimationType; }

    public void setFadeAnimationType(AnimationType type) { fadeAnimationType = type; }

    public AnimationType getSizeAnimationType() { return sizeAnimationType; }

    public void setSizeAnimationType(AnimationType type) { sizeAnimationType = type; }

    public float getPhaseInDuration() { return phaseInDuration; }

    public void setPhaseInDuration(float seconds) { phaseInDuration = seconds; }

    public float getPhaseOutDuration() { return phaseOutDuration; }

    public void setPhaseOutDuration(float seconds) { phaseOutDuration = seconds; }

    /**
     * Gives an empty style that ignores the settings above; Carto's builder carries them into the
     * style.
     */
    public AnimationStyle buildStyle() { return new AnimationStyle(); }
}
