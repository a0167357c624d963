/*
 * Maps each built-in property to an int code. getBuiltInProperty scans every constant in order and
 * returns null for an unknown code.
 */
package Q;

/**
 * The built-in property ids: summary information ids as they are, document summary ids shifted by 998.
 */
public enum D_2
{
	Title(2), Subject(3), Author(4), Keywords(5), Comments(6), Template(7), LastAuthor(8), RevisionNumber(9),
	EditTime(10), LastPrinted(11), Created(12), LastSaved(13), PageCount(14), WordCount(15), CharCount(16),
	Thumbnail(17), ApplicationName(18), Security(19),
	/**
	 * Category's 1000 is the document summary id 2 plus the shift.
	 */
	Category(1000), PresentationFormat(1001), ByteCount(1002), LineCount(1003), ParagraphCount(1004),
	SlideCount(1005), NoteCount(1006), HiddenCount(1007), MultimediaClipCount(1008), ScaleCrop(1009),
	HeadingPairs(1010), TitlesOfParts(1011), Manager(1012), Company(1013), LinksUpToDate(1014);

	public final int v;

	D_2(int v)
	{
		this.v = v;
	}

	public static D_2 getBuiltInProperty(int v)
	{
		for (D_2 d : values())
		{
			if (d.v == v)
				return d;
		}
		return null;
	}
}
