package jv.project;

import java.awt.Color;
import java.awt.Frame;

import jv.geom.PgPointSet;

/**
* Interface of a display of the 3D viewer.
*/
public interface PvDisplayIf {
	/** Show a geometry. */
	void addGeometry(PgPointSet geometry);
	/** Set background color. */
	void setBackgroundColor(Color color);
	/** Set drawing order of a geometry. */
	void setDrawingOrder(int order, PgPointSet geometry);
	/** Select camera of given index. */
	void selectCamera(int camera);
	/** Set major mode of interaction. */
	void setMajorMode(int mode);
	/** Get frame of display. */
	Frame getFrame();
}
