package S;

/**
 * The reader client. getMoreBytes refills the byte array given to the reader from its start
 * offset and returns the new limit. Slices handed to the read methods are valid during the call.
 */
public interface GI
{
	int getMoreBytes(Object context) throws Exception;

	void readClientTextbox(Object context, CB shape, byte[] data, int off, int len) throws Exception;

	Object readClientAnchor(Object context, byte[] data, int off, int len) throws Exception;

	// May return the shape, a replacement, or null to drop it
	CB readClientData(Object context, CB shape, byte[] data, int off, int len) throws Exception;

	void initDrawingClient(V_2 factory, Y_2 drawing) throws Exception;

	Object getFileRecoveryCookie();
}
