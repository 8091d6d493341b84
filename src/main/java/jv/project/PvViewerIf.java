package jv.project;

/**
* Interface of the 3D viewer, which makes and keeps displays.
*/
public interface PvViewerIf {
	/** Make a new display of given name, framed or not. */
	PvDisplayIf newDisplay(String name, boolean framed);
	/** Does viewer keep the display. */
	boolean hasDisplay(PvDisplayIf display);
	/** Remove display from viewer. */
	void removeDisplay(PvDisplayIf display);
}
