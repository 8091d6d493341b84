package jv.geom;

import java.awt.Color;

import jv.object.PsConfig;
import jv.vecmath.PdVector;

/**
* Set of polygons through vertices.
*/
public class PgPolygonSet extends PgPointSet {
	/** Polygon normals, null if none. */
	protected PdVector[] m_polygonNormal;
	/** Show flags of polygons, their normals and colors. */
	protected boolean m_bShowPolygons = true, m_bShowPolygonNormals, m_bShowPolygonColors;
	/** Size of polygons. */
	public PgNumberParameter m_globalPolygonSize = new PgNumberParameter(PsConfig.getMessage("PolygonSize"), 1., this);
	/** Color of polygons. */
	public PgColorParameter m_globalPolygonColor = new PgColorParameter(PsConfig.getMessage("PolygonColor"), Color.black, this);

	/** Empty set of vertices of given dimension. */
	public PgPolygonSet(int dim) {
		// Field initializers run after super, so both parameters have this set as owner and
		// father.
		super(dim);
	}
	/** Are polygons shown. */
	public boolean isShowingPolygons() {
		return m_bShowPolygons;
	}
	/** Show polygons. */
	public void showPolygons(boolean flag) {
		m_bShowPolygons = flag;
	}
	/** Are polygon normals shown. */
	public boolean isShowingPolygonNormals() {
		return m_bShowPolygonNormals;
	}
	/** Show polygon normals. */
	public void showPolygonNormals(boolean flag) {
		m_bShowPolygonNormals = flag;
	}
	/** Does set have polygon normals. */
	public boolean hasPolygonNormals() {
		// True for any array, even one of zero normals.
		return m_polygonNormal != null;
	}
	/** Set polygon normals, null for none. */
	public void setPolygonNormals(PdVector[] normal) {
		// The array is kept as given, not copied as in setVertices.
		m_polygonNormal = normal;
	}
	/** Are polygon colors shown. */
	public boolean isShowingPolygonColors() {
		return m_bShowPolygonColors;
	}
	/** Show polygon colors. */
	public void showPolygonColors(boolean flag) {
		m_bShowPolygonColors = flag;
	}
}
