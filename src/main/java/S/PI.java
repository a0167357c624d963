package S;

/**
 * The writer client: appends client records with relative puts only.
 */
public interface PI
{
	void writeClientAnchor(N.I_2 buf, Object userData, Object anchor, Object client) throws Exception;

	void writeClientData(N.I_2 buf, Object userData, CB shape) throws Exception;

	void writeClientTextbox(N.I_2 buf, Object userData, CB shape) throws Exception;
}
