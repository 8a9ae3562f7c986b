// Stand-in for the showcase-view library's Gravity (not served by any registry here), under the obfuscated name
// the code imports.
package qn;

public enum b_2 {
    auto
}
