/*
 * Carries one sound's image and colour resource ids, its title and its raw sound id. It writes
 * them to a Parcel so a category's list can go in an Intent, and writeToParcel and CREATOR must
 * keep the same field order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One sound: its image and colour (resource ids), title and raw sound resource. Parcelable, as a
 * category's sounds travel to the sound list in an Intent.
 */
public class Sound implements Parcelable {
    public final int image;
    public final int color;
    public final String title;
    public final int sound;

    public Sound(int image, int color, String title, int sound) {
        this.image = image;
        this.color = color;
        this.title = title;
        this.sound = sound;
    }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is image, color, title, sound; createFromParcel reads in that order because Java
        // evaluates arguments left to right, so reordering either side swaps fields.
        dest.writeInt(image);
        dest.writeInt(color);
        dest.writeString(title);
        dest.writeInt(sound);
    }

    public static final Creator<Sound> CREATOR = new Creator<Sound>() {
        @Override
        public Sound createFromParcel(Parcel in) { return new Sound(in.readInt(), in.readInt(), in.readString(), in.readInt()); }

        @Override
        public Sound[] newArray(int size) { return new Sound[size]; }
    };
}
