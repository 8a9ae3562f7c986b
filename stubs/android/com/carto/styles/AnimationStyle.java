// Stand-in for the Carto map engine's AnimationStyle (used by the map SDK, not served by any registry here): a built style.
package com.carto.styles;

public class AnimationStyle {
}
