package S;

public interface JI_2
{
	// Indexed by blip type
	G.S_2[] s_imageFormats = G.S_2.values();
}
