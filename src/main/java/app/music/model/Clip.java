/*
 * Parcelable record of a clip's artist, title and duration that can be passed between Android
 * components. writeToParcel and the Parcel constructor must keep the same field order.
 */
package app.music.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Clip implements Parcelable
{
	/**
	 * Android uses CREATOR to rebuild Clip objects and arrays from a Parcel.
	 */
	public static final Creator<Clip> CREATOR = new Creator<Clip>()
	{
		@Override
		public Clip createFromParcel(Parcel p)
		{
			return new Clip(p);
		}

		@Override
		public Clip[] newArray(int size)
		{
			return new Clip[size];
		}
	};

	public String artist;
	public String title;

	public int duration;

	public Clip (String artist, String title, int duration)
	{
		this.title = title;
		this.artist = artist;
		this.duration = duration;
	}

	//string, string , int
	public void writeToParcel (Parcel p, int flags)
	{
		// Title is written before artist, the reverse of the constructor's argument order; the
		// Parcel constructor reads the fields back in this same order.
		p.writeString(title);
		p.writeString(artist);
		p.writeInt(duration);
	}

	//string, string, int
	public Clip (Parcel p)
	{
		title = p.readString();
		artist = p.readString();
		duration = p.readInt();
	}

	public int describeContents ()
	{
		return 0;
	}
}
