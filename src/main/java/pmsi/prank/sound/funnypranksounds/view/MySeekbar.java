/*
 * A plain SeekBar with only the constructor that layout inflation needs, so XML can name this
 * class.
 */
package pmsi.prank.sound.funnypranksounds.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * The player's volume bar.
 */
public class MySeekbar extends SeekBar {
    public MySeekbar(Context context, AttributeSet attrs) { super(context, attrs); }
}
