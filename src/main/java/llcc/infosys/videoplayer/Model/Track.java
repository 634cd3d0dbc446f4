/*
 * Describes one video item that other components pass around, either as an Android Parcel or
 * through Java serialization. The Parcel constructor and writeToParcel must handle the same fields
 * in the same order. CREATOR rebuilds instances through that constructor. Equality and hashing use
 * only id, path, subtitle and title, so two Tracks that differ only in bucket, duration, date,
 * label or position count as the same track.
 */
package llcc.infosys.videoplayer.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class Track implements Parcelable, Serializable
{
	private String id;
	private String title;
	private String path;
	private String subtitle;
	/**
	 * Starts as an empty string, so getDuration returns "" rather than null until setDuration is
	 * called.
	 */
	private String duration = "";
	private String dateAdded;
	private String source;
	/**
	 * Starts as an empty string; if setLabel(null) is called, writeToParcel sends the text "null"
	 * because of the string concatenation there.
	 */
	private String label = "";
	private String bucketId;
	private String bucketName;
	/**
	 * Sent through the parcel as an int, 1 for true and 0 for false.
	 */
	private boolean enabled = true;
	private int position;
	
	/**
	 * Parcelable needs this creator to rebuild Tracks: createFromParcel goes through the Parcel
	 * constructor, and newArray returns an array of nulls of the requested size.
	 */
	public static final Parcelable.Creator<Track> CREATOR = new Parcelable.Creator<Track>()
	{
		public Track createTrack(Parcel parcel)
		{
			return new Track(parcel);
		}
		public Track[] newTrackArray(int size)
		{
			return new Track[size];
		}
		@Override
		public Track createFromParcel(Parcel source)
		{
			return 	createTrack(source);
		}
		@Override
		public Track[] newArray(int size)
		{
			return newTrackArray(size);
		}
	};

	public Track(){}
	
	
	/**
	 * Reads fields in exactly the order writeToParcel writes them: id, title, bucketId,
	 * bucketName, source, duration, subtitle, path, enabled, position, dateAdded, label. If one
	 * side is reordered or gains a field without the other, every later value lands in the wrong
	 * field.
	 */
	public Track(Parcel parcel)
	{
		id = parcel.readString();
		title = parcel.readString();
		bucketId = parcel.readString();
		bucketName = parcel.readString();
		source = parcel.readString();
		duration = parcel.readString();
		subtitle= parcel.readString();
		path = parcel.readString();
		// Any stored int other than 1 reads back as false.
		enabled = parcel.readInt() == 1;
		position = parcel.readInt();
		dateAdded = parcel.readString();
		label = parcel.readString();
	}
	
	public String getTitle()
	{
		return title;
	}

	public void setTitle(String title)
	{
		this.title = title;
	}

	public String getPath()
	{
		return path;
	}

	public void setPath(String path)
	{
		this.path = path;
	}

	public String getSubtitle()
	{
		return subtitle;
	}

	public void setId(String id)
	{
		this.id = id;
	}

	public String getId()
	{
		return id;
	}

	
	public void setDuration(String duration)
	{
		this.duration = duration;
	}

	public String getDateAdded()
	{
		return dateAdded;
	}

	public void setDateAdded(String dateAdded)
	{
		this.dateAdded = dateAdded;
	}

	public String getDuration()
	{
		return duration;
	}
	
	public void setSource(String source)
	{
		this.source = source;
	}

	public String getSource()
	{
		return source;
	}

	public void setBucketId(String bucketId)
	{
		this.bucketId = bucketId;
	}

	/**
	 * Returns the same raw title as getTitle, with no formatting.
	 */
	public String getDisplayTitle()
	{
		return title;
	}

	public void setBucketName(String bucketName)
	{
		this.bucketName = bucketName;
	}

	public String getBucketId()
	{
		return bucketId;
	}

	public void setLabel(String label)
	{
		this.label = label;
	}

	public String getBucketName()
	{
		return bucketName;
	}


	@Override
	public int describeContents()
	{
		return 0;
	}
	

	/**
	 * Compares id, path, subtitle and title in turn and treats two nulls as equal; any other field
	 * is ignored.
	 */
	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Track other = (Track) obj;
		if (id == null)
		{
			if (other.id != null)
				return false;
		}
		else if (!id.equals(other.id))
			return false;
		if (path == null)
		{
			if (other.path != null)
				return false;
		}
		else if (!path.equals(other.path))
			return false;
		if (subtitle == null)
		{
			if (other.subtitle != null)
				return false;
		}
		else if (!subtitle.equals(other.subtitle))
			return false;
		if (title == null)
		{
			if (other.title != null)
				return false;
		}
		else if (!title.equals(other.title))
			return false;
		return true;
	}


	/**
	 * Mixes the same four fields as equals with the multiplier 31, using 0 for a null field, so
	 * equal tracks always get equal hashes; change both methods together.
	 */
	@Override
	public int hashCode()
	{
		final int prime = 31;
		int result = 1;
		result = prime * result + ((id == null) ? 0 : id.hashCode());
		result = prime * result + ((path == null) ? 0 : path.hashCode());
		result = prime * result + ((subtitle == null) ? 0 : subtitle.hashCode());
		result = prime * result + ((title == null) ? 0 : title.hashCode());
		return result;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeString(id);
		dest.writeString(title);
		dest.writeString(bucketId);
		dest.writeString(bucketName);
		dest.writeString(source);
		dest.writeString(duration);
		dest.writeString(subtitle);
		dest.writeString(path);
		dest.writeInt(enabled ? 1 : 0);
		dest.writeInt(position);
		dest.writeString(dateAdded);
		dest.writeString(label +"");
	}


}
