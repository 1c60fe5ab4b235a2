/*
 * Data holder for a music entry; musicId, url and album stay unset after construction.
 */
package app.music.model;

public class Music
{
	public int musicId;
	public String path;
	public String name;
	public String url;
	public String album;
	public int duration;

	public Music(String name, String path, int duration)
	{
		this.name = name;
		this.path = path;
		this.duration = duration;
	}

}
