/*
 * Data holder for a track's title, length and file path.
 */
package app.music.model;

public class Track
{
	public int length;
	public String path;
	public String title;

	public Track(String title, int length, String path)
	{
		this.title = title;
		this.length = length;
		this.path = path;
	}
}
