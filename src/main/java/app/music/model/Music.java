package app.music.model;

/**
 * The constructor leaves musicId at 0 and album null until they are assigned.
 */
public class Music
{
	public int musicId;
	public String path;
	public String title;
	public String album;
	public int duration;

	public Music(String title, String path, int duration)
	{
		this.title = title;
		this.path = path;
		this.duration = duration;
	}

}
