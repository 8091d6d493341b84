// Stand-in for a display of the 3D viewer, which is a renderer: it renders nothing.
package jv.viewer;

import java.awt.Color;
import java.awt.Frame;
import java.util.HashMap;
import java.util.Vector;

import jv.geom.PgPointSet;
import jv.project.PvDisplayIf;

/**
* Display that keeps what it is given in a frame that draws nothing else.
*/
public class PvDisplay implements PvDisplayIf {
	/** Frame titled with the name of the display. */
	protected Frame m_frame;
	/** Geometries shown. */
	protected Vector<PgPointSet> m_geometry = new Vector<PgPointSet>();
	/** Drawing order by geometry. */
	protected HashMap<PgPointSet, Integer> m_drawingOrder = new HashMap<PgPointSet, Integer>();
	/** Selected camera and major mode. */
	protected int m_camera, m_majorMode;

	/** Display in a frame of given name. */
	public PvDisplay(String name) {
		// Makes a frame but draws nothing in it, unlike the library display, which renders its
		// geometries.
		m_frame = new Frame(name);
		m_frame.setSize(300, 300);
	}
	/** Keep geometry and tell it that this display shows it. */
	public void addGeometry(PgPointSet geometry) {
		m_geometry.add(geometry);
		geometry.addDisplay(this);
	}
	/** Get geometries shown. */
	public Vector<PgPointSet> getGeometries() {
		return m_geometry;
	}
	/** Set background color of frame. */
	public void setBackgroundColor(Color color) {
		m_frame.setBackground(color);
	}
	/** Set drawing order of a geometry. */
	public void setDrawingOrder(int order, PgPointSet geometry) {
		m_drawingOrder.put(geometry, order);
	}
	/** Get drawing order of a geometry, null if not set. */
	public Integer getDrawingOrder(PgPointSet geometry) {
		return m_drawingOrder.get(geometry);
	}
	/** Select camera. */
	public void selectCamera(int camera) {
		m_camera = camera;
	}
	/** Get selected camera. */
	public int getCamera() {
		return m_camera;
	}
	/** Set major mode. */
	public void setMajorMode(int mode) {
		m_majorMode = mode;
	}
	/** Get major mode. */
	public int getMajorMode() {
		return m_majorMode;
	}
	/** Get frame. */
	public Frame getFrame() {
		return m_frame;
	}
}
