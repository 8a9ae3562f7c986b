// Stand-in for the showcase-view library's DismissType (not served by any registry here), under the obfuscated
// name the code imports.
package qn;

public enum a_2 {
    anywhere
}
