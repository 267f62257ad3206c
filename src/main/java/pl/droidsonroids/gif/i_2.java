/*
 * Groups attribute resource ids into two arrays, with int constants giving each attribute's
 * position inside its array.
 */
package pl.droidsonroids.gif;

public final class i_2 {
    public static final int GifTextureView_gifSource = 0;
    public static final int GifTextureView_isOpaque = 1;
    public static final int[] GifTextureView = {
            R.attr.gifSource,
            R.attr.isOpaque
    };
    public static final int GifView_freezesAnimation = 0;
    /**
     * Index 1 selects R.attr.loopCount, the second GifView entry, so reordering the array means
     * updating these constants.
     */
    public static final int GifView_loopCount = 1;
    public static final int[] GifView = {
            R.attr.freezesAnimation,
            R.attr.loopCount
    };
}
