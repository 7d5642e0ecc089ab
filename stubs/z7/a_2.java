// Stand-in for PageIndicatorView's AnimationType enum (obfuscated name as the app calls it).
package z7;

public enum a_2 {
    NONE, COLOR, SCALE, WORM, SLIDE, FILL, THIN_WORM, DROP, SWAP, SCALE_DOWN
}
