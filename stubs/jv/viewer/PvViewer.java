// Stand-in for the 3D viewer, which is a renderer: it renders nothing.
package jv.viewer;

import java.util.Vector;

import jv.project.PvDisplayIf;
import jv.project.PvViewerIf;

/**
* Viewer that makes, keeps and removes displays.
*/
public class PvViewer implements PvViewerIf {
	/** Displays of viewer. */
	protected Vector<PvDisplayIf> m_display = new Vector<PvDisplayIf>();

	/** Make and keep a display in a frame of given name. */
	public PvDisplayIf newDisplay(String name, boolean framed) {
		// The framed flag is ignored and a frame is always made, unlike the library viewer, which
		// frames only when asked.
		PvDisplay display = new PvDisplay(name);
		m_display.add(display);
		return display;
	}
	/** Does viewer keep the display. */
	public boolean hasDisplay(PvDisplayIf display) {
		return m_display.contains(display);
	}
	/** Remove display and dispose its frame. */
	public void removeDisplay(PvDisplayIf display) {
		m_display.remove(display);
		display.getFrame().dispose();
	}
}
