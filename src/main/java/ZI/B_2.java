package ZI;

/**
 * The Swing text component of a multi-font text area.
 */
public class B_2
	extends javax.swing.JTextPane
{
}
