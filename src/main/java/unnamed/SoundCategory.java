/*
 * Plain data for one category row: icon and colour resource ids, a title, and the sounds that the
 * adapter passes to the sound list screen.
 */
package unnamed;

import java.util.ArrayList;

/**
 * One category of the main screen: icon and colour (resource ids), title and its sounds.
 */
public class SoundCategory {
    public final int icon;
    public final int color;
    public final String title;
    public final ArrayList<Sound> sounds;

    public SoundCategory(int icon, int color, String title, ArrayList<Sound> sounds) {
        this.icon = icon;
        this.color = color;
        this.title = title;
        this.sounds = sounds;
    }
}
