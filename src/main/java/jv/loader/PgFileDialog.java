package jv.loader;

import java.awt.FileDialog;
import java.awt.Frame;

/**
* File dialog of the library.
*/
public class PgFileDialog extends FileDialog {
	/** Dialog of given title and mode, LOAD or SAVE. */
	public PgFileDialog(Frame parent, String title, int mode) {
		// Title and mode go to FileDialog unchanged.
		super(parent, title, mode);
	}
}
