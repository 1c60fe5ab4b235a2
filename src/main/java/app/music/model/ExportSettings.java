package app.music.model;

/**
 * Plain export settings holder. The constructor leaves id unset, so it stays 0 until assigned.
 */
public class ExportSettings
{

	public int id;

	public String date;
	public String [] pics;
	public int trans;
	public int frame;
	public int effect;
	public String music;
	public int duration;

	public ExportSettings (String date, String[] pics, int trans, int frame, int effect, String music, int duration)
	{
		this.date = date;
		this.pics = pics;
		this.trans = trans;
		this.frame = frame;
		this.effect = effect;
		this.music = music;
		this.duration = duration;
	}
}
