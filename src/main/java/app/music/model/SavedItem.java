/*
 * Parcelable label, text and color triple that can be sent between Android components.
 * writeToParcel and the Parcel constructor share one field order.
 */
package app.music.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SavedItem implements Parcelable
{
	/**
	 * Android uses CREATOR to rebuild SavedItem objects and arrays from a Parcel.
	 */
	public static final Creator<SavedItem> CREATOR = new Creator<SavedItem>()
	{
		@Override
		public SavedItem createFromParcel(Parcel p)
		{
			return new SavedItem(p);
		}

		@Override
		public SavedItem[] newArray(int size)
		{
			return new SavedItem[size];
		}
	};

	public String text;
	public String label;

	/**
	 * Both constructors overwrite this default of 0.
	 */
	public int color = 0;

	public SavedItem (String label, String text, int color)
	{
		this.text = text;
		this.label = label;
		this.color = color;
	}

	public String getText ()
	{
		return this.text;
	}

	//string, string , int
	public void writeToParcel (Parcel p, int flags)
	{
		// The fields are written as text, label, color, which differs from the label-first
		// constructor; the Parcel constructor reads them in this same sequence.
		p.writeString(text);
		p.writeString(label);
		p.writeInt(color);
	}

	//string, string, int
	public SavedItem (Parcel p)
	{
		text = p.readString();
		label = p.readString();
		color = p.readInt();
	}

	public int describeContents ()
	{
		return 0;
	}
}
