package jv.geom;

import jv.vecmath.PdVector;
import jv.vecmath.PiVector;

/**
* Set of vertices and elements, each element a list of vertex indices.
*/
public class PgElementSet extends PgPointSet {
	/** Elements. */
	protected PiVector[] m_element = new PiVector[0];
	/** Element textures, one per element corner in turn, null if none. */
	protected PdVector[] m_elementTexture;
	/** Show flags of elements, edges and element texture. */
	protected boolean m_bShowElements = true, m_bShowEdges = true, m_bShowElementTexture;

	/** Empty set of vertices of given dimension. */
	public PgElementSet(int dim) {
		super(dim);
	}
	/** Get elements. */
	public PiVector[] getElements() {
		return m_element;
	}
	/** Get number of elements. */
	public int getNumElements() {
		return m_element.length;
	}
	/** Get number of vertex indices of all elements. */
	public int getNumElementIndices() {
		int num = 0;
		for (PiVector element : m_element)
			num += element.getSize();
		return num;
	}
	/** Make a grid of uLines x vLines vertices over the rectangle and its quadrilaterals. */
	public void computePlane(int uLines, int vLines, double uMin, double vMin, double uMax, double vMax) {
		// Needs at least 2 lines each way, since each step divides by uLines-1 and vLines-1.
		m_vertex = new PdVector[uLines*vLines];
		m_element = new PiVector[(uLines-1)*(vLines-1)];
		for (int k=0; k<m_vertex.length; k++) {
			// Vertex k sits at grid place (i,j) with k = i*vLines+j, so v runs fastest.
			int i = k/vLines, j = k%vLines;
			// Only the first two coordinates are set, so m_dim must be at least 2; any further
			// ones stay 0.
			m_vertex[k] = new PdVector(m_dim);
			m_vertex[k].m_data[0] = uMin+(uMax-uMin)*i/(uLines-1);
			m_vertex[k].m_data[1] = vMin+(vMax-vMin)*j/(vLines-1);
			if (i < uLines-1 && j < vLines-1) {
				// Element (i,j) has index i*(vLines-1)+j, so each vertex but the last row and
				// column starts one quadrilateral.
				m_element[i*(vLines-1)+j] = new PiVector(4);
				// Corners go k, next u, next u and v, next v; e.g. with vLines 5, vertex 0 gives
				// {0,5,6,1}.
				m_element[i*(vLines-1)+j].m_data = new int[] {k, k+vLines, k+vLines+1, k+1};
			}
		}
	}
	/** Does set have element textures. */
	public boolean hasElementTextures() {
		return m_elementTexture != null;
	}
	/** Get element textures, null if none. */
	public PdVector[] getElementTextures() {
		return m_elementTexture;
	}
	/** Set element textures to copies of the given vectors. */
	public void setElementTextures(PdVector[] texture) {
		m_elementTexture = copy(texture);
	}
	/** Show elements. */
	public void showElements(boolean flag) {
		m_bShowElements = flag;
	}
	/** Show edges. */
	public void showEdges(boolean flag) {
		m_bShowEdges = flag;
	}
	/** Show element texture. */
	public void showElementTexture(boolean flag) {
		m_bShowElementTexture = flag;
	}
	/** Copy sharing no vertex or element data with this set. */
	public Object clone() {
		PgElementSet set = (PgElementSet) super.clone();
		set.m_element = new PiVector[m_element.length];
		for (int i=0; i<m_element.length; i++) {
			set.m_element[i] = new PiVector(0);
			// Each element gets its own index array, so changing the copy leaves this set's
			// elements alone.
			set.m_element[i].m_data = m_element[i].m_data.clone();
		}
		// copy passes null on, so a set without element textures gives a copy without them.
		set.m_elementTexture = copy(m_elementTexture);
		return set;
	}
}
