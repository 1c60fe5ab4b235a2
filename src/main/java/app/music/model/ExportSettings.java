package app.music.model;

/**
 * Plain export settings holder. The constructor leaves index unset, so it stays 0 until assigned.
 */
public class ExportSettings
{

	public int index;

	public String name;
	public String [] args;
	public int width;
	public int height;
	public int quality;
	public String format;
	public int bitrate;

	public ExportSettings (String name, String[] args, int width, int height, int quality, String format, int bitrate)
	{
		this.name = name;
		this.args = args;
		this.width = width;
		this.height = height;
		this.quality = quality;
		this.format = format;
		this.bitrate = bitrate;
	}
}
