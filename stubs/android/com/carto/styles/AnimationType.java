// Stand-in for the Carto map engine's AnimationType (used by the map SDK, not served by any registry here).
package com.carto.styles;

public enum AnimationType {
    ANIMATION_TYPE_SMOOTHSTEP,
    ANIMATION_TYPE_SPRING
}
