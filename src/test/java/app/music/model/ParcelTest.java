/*
 * Checks that Clip and SavedItem come back field for field after being written to an Android
 * Parcel and rebuilt through their CREATOR. The generic roundTrip helper does the write and read
 * for any Parcelable, using Robolectric's Parcel.
 */
package app.music.model;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;
import android.os.Parcelable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelTest {

    @Test
    public void clipAndSavedItemSurviveAParcel() {
        Clip clip = roundTrip(new Clip("artist", "title", 42), Clip.CREATOR);
        assertEquals("artist", clip.artist);
        assertEquals("title", clip.title);
        assertEquals(42, clip.duration);
        SavedItem item = roundTrip(new SavedItem("label", "/pics/a.jpg", 7), SavedItem.CREATOR);
        assertEquals("label", item.label);
        assertEquals("/pics/a.jpg", item.text);
        assertEquals(7, item.color);
    }

    static <T extends Parcelable> T roundTrip(T value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        // Writing leaves the position at the end of the data, so rewinding to zero lets
        // createFromParcel read from the first field.
        parcel.setDataPosition(0);
        T copy = creator.createFromParcel(parcel);
        // The copy is fully read before the parcel goes back to the pool.
        parcel.recycle();
        return copy;
    }
}
