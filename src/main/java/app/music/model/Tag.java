/*
 * Data holder pairing a tag name with its count.
 */
package app.music.model;

public class Tag
{
	public String name;
	public int count;

	public Tag (String name, int count) {
		this.name = name;
		this.count = count;
	}
}
