package G;

/**
 * Image formats, in the order of their drawing-record blip type.
 */
public enum S_2
{
	ERROR, UNKNOWN, EMF, WMF, PICT, JPEG, PNG, DIB
}
