package jv.geom;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Vector;

import jv.object.PsDebug;
import jv.object.PsObject;
import jv.project.PvDisplayIf;
import jv.vecmath.PdVector;

/**
* Set of points with normals, colors, textures and vector fields, one entry a vertex.
*/
public class PgPointSet extends PsObject {
	/** Number of coordinates of each vertex. */
	protected int m_dim;
	/** Vertices. */
	protected PdVector[] m_vertex = new PdVector[0];
	/** Vertex normals, null if none. */
	protected PdVector[] m_vertexNormal;
	/** Vertex colors, null if none. */
	protected Color[] m_vertexColor;
	/** Vertex textures, null if none. */
	protected PdVector[] m_vertexTexture;
	/** Vector fields, each one vector a vertex. */
	protected Vector<PdVector[]> m_vectorField = new Vector<PdVector[]>();
	/** Texture, null if none. */
	protected PgTexture m_texture;
	/** Displays which show this set. */
	protected Vector<PvDisplayIf> m_display = new Vector<PvDisplayIf>();
	/** Show flags of title, labels and arrows. */
	protected boolean m_bShowTitle, m_bShowVertexLabels, m_bDefaultLabel, m_bShowVertexNormalArrow, m_bShowVectorArrows;
	/** Show flags of vertices and their data. */
	protected boolean m_bShowVertices = true, m_bShowTaggedVertices, m_bShowVertexColors, m_bShowVertexTexture;

	/** Empty set of vertices of given dimension. */
	public PgPointSet(int dim) {
		m_dim = dim;
	}
	/** Get number of coordinates of vertices. */
	public int getDimOfVertices() {
		return m_dim;
	}
	/** Give every vertex n coordinates, new ones 0; a dimension below 1 is refused. */
	public void setDimOfVertices(int n) {
		// A dimension below 1 would leave vertices without coordinates, so it is refused and
		// nothing changes.
		if (n < 1) {
			PsDebug.warning("dimension "+n+" refused, it must be at least 1");
			return;
		}
		// copyOf cuts or pads with 0, e.g. (1,2) raised to 3 becomes (1,2,0); normals and textures
		// keep their size.
		for (PdVector v : m_vertex)
			v.m_data = Arrays.copyOf(v.m_data, n);
		m_dim = n;
	}
	/** Get number of vertices. */
	public int getNumVertices() {
		return m_vertex.length;
	}
	/** Set number of vertices, new ones at the origin. */
	public void setNumVertices(int n) {
		int old = m_vertex.length;
		// Shrinking drops trailing vertices; normals, colors and textures keep their old length.
		m_vertex = Arrays.copyOf(m_vertex, n);
		for (int i=old; i<n; i++)
			m_vertex[i] = new PdVector(m_dim);
	}
	/** Get vertices. */
	public PdVector[] getVertices() {
		return m_vertex;
	}
	/** Set vertices to copies of the given vectors. */
	public void setVertices(PdVector[] vertex) {
		m_vertex = copy(vertex);
	}
	/** Set vertex normals. */
	public void setVertexNormals(PdVector[] normal) {
		// The array is kept as given, not copied, so flipOrientation changes the caller's vectors
		// too.
		m_vertexNormal = normal;
	}
	/** Change sign of every vertex normal. */
	public void flipOrientation() {
		// Without normals nothing happens.
		for (int i=0; m_vertexNormal!=null && i<m_vertexNormal.length; i++) {
			for (int k=0; k<m_vertexNormal[i].getSize(); k++)
				m_vertexNormal[i].m_data[k] = -m_vertexNormal[i].m_data[k];
		}
	}
	/** Add a vector field, one vector a vertex. */
	public void addVectorField(PdVector[] field) {
		m_vectorField.add(field);
	}
	/** Remove all vector fields. */
	public void removeAllVectorFields() {
		m_vectorField.clear();
	}
	/** Tell the set that a display shows it. */
	public void addDisplay(PvDisplayIf display) {
		m_display.add(display);
	}
	/** Get displays which show this set. */
	public Enumeration<PvDisplayIf> getDisplays() {
		return m_display.elements();
	}

	/** Get barycentre of vertices, null without vertices. */
	public PdVector getCenter() {
		if (getNumVertices() == 0)
			return null;
		PdVector center = new PdVector(m_dim);
		// The average is taken coordinate by coordinate, e.g. vertices (0,0) and (4,2) give (2,1).
		for (int c=0; c<m_dim; c++)
			center.m_data[c] = Arrays.stream(coordinate(c)).average().getAsDouble();
		return center;
	}
	/** Get lowest and highest corner of bounding box, null without vertices. */
	public PdVector[] getBounds() {
		if (getNumVertices() == 0)
			return null;
		PdVector[] bounds = {new PdVector(m_dim), new PdVector(m_dim)};
		for (int c=0; c<m_dim; c++) {
			bounds[0].m_data[c] = Arrays.stream(coordinate(c)).min().getAsDouble();
			bounds[1].m_data[c] = Arrays.stream(coordinate(c)).max().getAsDouble();
		}
		return bounds;
	}
	/** Get centre of bounding box, null without vertices. */
	public PdVector getCenterOfBndBox() {
		PdVector[] bounds = getBounds();
		if (bounds == null)
			return null;
		// The lower corner is reused to hold the centre, e.g. bounds (0,-2) and (4,2) give (2,0).
		for (int c=0; c<m_dim; c++)
			bounds[0].m_data[c] = (bounds[0].m_data[c]+bounds[1].m_data[c])/2.;
		return bounds[0];
	}
	/** Move set so that the centre of its bounding box is at the given point. */
	public void setCenterOfBndBox(PdVector center) {
		// Without vertices old is null, but the loop below then has nothing to move.
		PdVector old = getCenterOfBndBox();
		for (PdVector v : m_vertex) {
			for (int c=0; c<m_dim; c++)
				v.m_data[c] += center.m_data[c]-old.m_data[c];
		}
	}
	/** Put every vertex on the sphere, on the ray from its centre through the vertex. */
	public void projectToSphere(PdVector center, double radius) {
		for (PdVector v : m_vertex) {
			double[] d = difference(v, center);
			double len = Math.sqrt(dot(d, d));
			// A vertex at the centre has no direction and stays where it is.
			for (int c=0; len>0. && c<m_dim; c++)
				v.m_data[c] = center.m_data[c]+radius*d[c]/len;
		}
	}
	/** Remove vertices with tag 2, with their normals, colors, textures and vector field entries. */
	public void removeMarkedVertices() {
		boolean[] keep = new boolean[getNumVertices()];
		// Tag 2 marks a vertex for removal.
		for (int i=0; i<keep.length; i++)
			keep[i] = !m_vertex[i].hasTag(2);
		// Every per-vertex array is filtered with the same flags, so entry i still belongs to
		// vertex i afterwards.
		m_vertex = keep(m_vertex, keep);
		m_vertexNormal = keep(m_vertexNormal, keep);
		m_vertexColor = keep(m_vertexColor, keep);
		m_vertexTexture = keep(m_vertexTexture, keep);
		// Each field must have one entry per vertex; a longer one would run past the flags.
		for (int f=0; f<m_vectorField.size(); f++)
			m_vectorField.set(f, keep(m_vectorField.get(f), keep));
	}

	/** Is title shown. */
	public boolean isShowingTitle() {
		return m_bShowTitle;
	}
	/** Show title. */
	public void showTitle(boolean flag) {
		m_bShowTitle = flag;
	}
	/** Are vertex labels shown. */
	public boolean isShowingVertexLabels() {
		return m_bShowVertexLabels;
	}
	/** Show vertex labels. */
	public void showVertexLabels(boolean flag) {
		m_bShowVertexLabels = flag;
	}
	/** Is default label enabled. */
	public boolean isDefaultLabelEnabled() {
		return m_bDefaultLabel;
	}
	/** Enable default label. */
	public void setDefaultLabelEnabled(boolean flag) {
		m_bDefaultLabel = flag;
	}
	/** Are vertex normal arrows shown. */
	public boolean isShowingVertexNormalArrow() {
		return m_bShowVertexNormalArrow;
	}
	/** Show vertex normal arrows. */
	public void showVertexNormalArrow(boolean flag) {
		m_bShowVertexNormalArrow = flag;
	}
	/** Are vector arrows shown. */
	public boolean isShowingVectorArrows() {
		return m_bShowVectorArrows;
	}
	/** Show vector arrows. */
	public void showVectorArrows(boolean flag) {
		m_bShowVectorArrows = flag;
	}
	/** Are marked vertices shown. */
	public boolean isShowingTaggedVertices() {
		return m_bShowTaggedVertices;
	}
	/** Show marked vertices. */
	public void showTaggedVertices(boolean flag) {
		m_bShowTaggedVertices = flag;
	}
	/** Show vertices. */
	public void showVertices(boolean flag) {
		m_bShowVertices = flag;
	}
	/** Are vertex colors shown. */
	public boolean isShowingVertexColors() {
		return m_bShowVertexColors;
	}
	/** Show vertex colors. */
	public void showVertexColors(boolean flag) {
		m_bShowVertexColors = flag;
	}
	/** Get vertex colors, null if none. */
	public Color[] getVertexColors() {
		return m_vertexColor;
	}
	/** Color vertices by length of their vector in the first vector field, false without one. */
	public boolean makeColorFromVectorLength() {
		if (m_vectorField.isEmpty())
			return false;
		PdVector[] field = m_vectorField.get(0);
		double[] len = new double[field.length];
		// Vector lengths, e.g. (3,4) gives 5.
		for (int i=0; i<len.length; i++)
			len[i] = Math.sqrt(dot(field[i].m_data, field[i].m_data));
		// The shortest vector comes out blue, the longest red.
		makeColorsFromHue(scale(len));
		return true;
	}
	/** Color vertices red, green and blue by x, y and z over the bounding box. */
	public void makeVertexColorsFromXYZ() {
		// Coordinates beyond m_dim read as 0, so a planar set gets blue 0 everywhere.
		makeColors(scale(coordinate(0)), scale(coordinate(1)), scale(coordinate(2)));
	}
	/** Color vertices grey from black at lowest to white at highest z. */
	public void makeVertexColorsFromZ() {
		double[] z = scale(coordinate(2));
		makeColors(z, z, z);
	}
	/** Color vertices by a hue from z. */
	public void makeVertexColorsFromZHue() {
		makeColorsFromHue(scale(coordinate(2)));
	}

	/** Get texture, null if none. */
	public PgTexture getTexture() {
		return m_texture;
	}
	/** Set texture, and become father of a texture without one. */
	public void setTexture(PgTexture texture) {
		m_texture = texture;
		// A texture which already has a father keeps it.
		if (texture != null && texture.getFather() == null)
			texture.setParent(this);
	}
	/** Show vertex textures. */
	public void showVertexTexture(boolean flag) {
		m_bShowVertexTexture = flag;
	}
	/** Get number of texture coordinates. */
	public int getDimOfTextures() {
		// Always 2, as makeVertexTexture makes pairs (u,v).
		return 2;
	}
	/** Does set have vertex textures. */
	public boolean hasVertexTextures() {
		return m_vertexTexture != null;
	}
	/** Get vertex textures, null if none. */
	public PdVector[] getVertexTextures() {
		return m_vertexTexture;
	}
	/** Set vertex textures to copies of the given vectors. */
	public void setVertexTextures(PdVector[] texture) {
		m_vertexTexture = copy(texture);
	}
	/** Texture coordinates from coordinates i and j scaled to [0,1] over the bounding box. */
	public void makeVertexTextureFromBndBox(int i, int j) {
		makeVertexTexture(scale(coordinate(i)), scale(coordinate(j)));
	}
	/** Texture coordinates from angle around an axis through the centre and height along it. */
	public void makeVertexTextureFromCylinder(PdVector center, PdVector axis) {
		makeVertexTextureAround(center, axis, false);
	}
	/** Texture coordinates from longitude and latitude around the centre. */
	public void makeVertexTextureFromSphere(PdVector center) {
		PdVector axis = new PdVector(m_dim);
		// The axis runs along the last coordinate, the z axis of a 3D set.
		axis.setEntry(m_dim-1, 1.);
		makeVertexTextureAround(center, axis, true);
	}

	/** Copy sharing no vertex data with this set and shown in no display. */
	public Object clone() {
		PgPointSet set = (PgPointSet) super.clone();
		set.m_vertex = copy(m_vertex);
		set.m_vertexNormal = copy(m_vertexNormal);
		set.m_vertexTexture = copy(m_vertexTexture);
		// A flat copy of the array is enough, as Color objects can't be changed.
		set.m_vertexColor = m_vertexColor == null ? null : m_vertexColor.clone();
		set.m_vectorField = new Vector<PdVector[]>();
		for (PdVector[] field : m_vectorField)
			set.m_vectorField.add(copy(field));
		// The copy starts shown in no display.
		set.m_display = new Vector<PvDisplayIf>();
		return set;
	}

	/** Copies of vectors, null for null. */
	protected static PdVector[] copy(PdVector[] vector) {
		if (vector == null)
			return null;
		PdVector[] copy = new PdVector[vector.length];
		for (int i=0; i<vector.length; i++) {
			// The size of each copy comes from the source data, not from the 0 given here.
			copy[i] = new PdVector(0);
			copy[i].m_data = vector[i].m_data.clone();
		}
		return copy;
	}
	/** Entries whose flag is set, null for null. */
	private static <T> T[] keep(T[] data, boolean[] keep) {
		if (data == null)
			return null;
		ArrayList<T> kept = new ArrayList<T>();
		for (int i=0; i<data.length; i++) {
			if (keep[i])
				kept.add(data[i]);
		}
		// copyOf(data, 0) keeps the array's runtime type, so a Color[] stays a Color[].
		return kept.toArray(Arrays.copyOf(data, 0));
	}
	/** Coordinate c of each vertex, 0 where vertices have fewer coordinates. */
	private double[] coordinate(int c) {
		double[] x = new double[getNumVertices()];
		// For c at or beyond m_dim the loop doesn't run and all values are 0.
		for (int i=0; c<m_dim && i<x.length; i++)
			x[i] = m_vertex[i].m_data[c];
		return x;
	}
	/** Values scaled from the lowest to 0 and the highest to 1; all 0 if all are equal. */
	private static double[] scale(double[] x) {
		// orElse covers an empty array; when all values are equal the loop below doesn't run and
		// all stay 0.
		double min = Arrays.stream(x).min().orElse(0.), max = Arrays.stream(x).max().orElse(0.);
		double[] t = new double[x.length];
		// e.g. {2,4,6} becomes {0,0.5,1}.
		for (int i=0; max>min && i<x.length; i++)
			t[i] = (x[i]-min)/(max-min);
		return t;
	}
	/** Color vertices by red, green and blue in [0,1]. */
	private void makeColors(double[] r, double[] g, double[] b) {
		m_vertexColor = new Color[r.length];
		for (int i=0; i<r.length; i++)
			m_vertexColor[i] = new Color((float) r[i], (float) g[i], (float) b[i]);
	}
	/** Color vertices by a hue from blue at 0 to red at 1. */
	private void makeColorsFromHue(double[] t) {
		m_vertexColor = new Color[t.length];
		// Hue (1-t)*2/3: t 0 gives 2/3, blue, t 0.5 gives 1/3, green, t 1 gives 0, red.
		for (int i=0; i<t.length; i++)
			m_vertexColor[i] = Color.getHSBColor((float) (1.-t[i])*2f/3f, 1f, 1f);
	}
	/** Difference a-b of two points. */
	private static double[] difference(PdVector a, PdVector b) {
		// b must have at least as many entries as a.
		double[] d = a.m_data.clone();
		for (int c=0; c<d.length; c++)
			d[c] -= b.m_data[c];
		return d;
	}
	/** Texture coordinates around an axis: u the angle, v the height over the set or the latitude. */
	private void makeVertexTextureAround(PdVector center, PdVector axis, boolean sphere) {
		// Frame of the axis and two coordinate directions made orthogonal to it and each other.
		double[][] e = {axis.m_data.clone(), new double[m_dim], new double[m_dim]};
		// e[0] is the axis; each pass c tries unit vector c as the next direction, made orthogonal
		// to those already kept, and k counts kept ones. For axis (0,0,1) in 3D this gives e1
		// (1,0,0) and e2 (0,1,0).
		for (int k=0, c=0; k<3 && c<=m_dim; c++) {
			for (int j=0; j<k; j++) {
				double d = dot(e[k], e[j]);
				for (int i=0; i<m_dim; i++)
					e[k][i] -= d*e[j][i];
			}
			// A direction shorter than 1e-8 depends on the kept ones; k doesn't grow and the next
			// unit vector takes its place. A zero axis is itself replaced by unit vector 0.
			double n = Math.sqrt(dot(e[k], e[k]));
			for (int i=0; n>1.e-8 && i<m_dim; i++)
				e[k][i] /= n;
			k += n > 1.e-8 ? 1 : 0;
			if (k < 3 && c < m_dim) {
				e[k] = new double[m_dim];
				e[k][c] = 1.;
			}
		}
		double[] u = new double[getNumVertices()], h = new double[u.length];
		for (int i=0; i<u.length; i++) {
			double[] d = difference(m_vertex[i], center);
			// u is the angle in the e1-e2 plane as part of a full turn, e.g. d along e2 gives
			// 0.25.
			u[i] = Math.atan2(dot(d, e[2]), dot(d, e[1]))/(2.*Math.PI);
			// Negative angles move up by one turn, so u lies in [0,1).
			u[i] += u[i] < 0. ? 1. : 0.;
			double r = Math.sqrt(dot(d, d));
			// Cylinder: height along the axis, scaled to [0,1] below. Sphere: latitude asin over
			// pi plus 0.5, in [0,1]; a vertex at the centre gets 0.5.
			h[i] = !sphere ? dot(d, e[0]) : r > 0. ? Math.asin(dot(d, e[0])/r)/Math.PI+.5 : .5;
		}
		makeVertexTexture(u, sphere ? h : scale(h));
	}
	/** Set vertex textures (u,v). */
	private void makeVertexTexture(double[] u, double[] v) {
		m_vertexTexture = new PdVector[u.length];
		for (int i=0; i<u.length; i++) {
			m_vertexTexture[i] = new PdVector(2);
			m_vertexTexture[i].m_data = new double[] {u[i], v[i]};
		}
	}
	/** Scalar product. */
	private static double dot(double[] a, double[] b) {
		double sum = 0.;
		// Runs over a's length, so b must be at least as long.
		for (int c=0; c<a.length; c++)
			sum += a[c]*b[c];
		return sum;
	}
}
