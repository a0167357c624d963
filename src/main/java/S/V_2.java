package S;

/**
 * Creates the empty drawing for a drawing index.
 */
public interface V_2
{
	Y_2 createDrawing(W_2 dgg, int drawingIndex, EI reader) throws Exception;
}
