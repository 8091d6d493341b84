/*
 * Drives the point set menu as a user would. Each test picks items by their configured labels
 * through choose, which sends the event a click would, so the menu applies the method and then
 * updates the set. Before each test the set gets four vertices, (0,0,0), (2,0,0), (0,4,0) and
 * (0,0,8), so its bounding box runs from the origin to (2,4,8) with centre (1,2,4).
 */
package jv.geom;

import static org.junit.Assert.*;

import java.awt.CheckboxMenuItem;
import java.awt.Color;
import java.awt.MenuItem;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Before;
import org.junit.Test;

import jv.object.PsConfig;
import jv.vecmath.PdVector;
import jv.viewer.PvDisplay;

public class PgPointSet_MenuTest {
	private PgPointSet m_set = new PgPointSet(3);
	private PgPointSet_Menu m_menu = new PgPointSet_Menu();

	/**
	 * Starts from an empty vector and then wraps the caller's array itself, so any length works,
	 * including the one-entry normals of the mark test.
	 */
	static PdVector vec(double... x) {
		PdVector v = new PdVector(0);
		v.m_data = x;
		return v;
	}
	static void assertVec(PdVector v, double... x) {
		assertArrayEquals(x, v.m_data, 1e-9);
	}
	/** Choose an item as a click does, and answer it. */
	private MenuItem choose(String menu, String item) {
		MenuItem it = m_menu.getMenuItem(PsConfig.getMessage(menu), PsConfig.getMessage(item));
		// A checkbox is flipped before its event is sent, so the event carries the new state and
		// the item already shows it when the menu reacts; the label goes in as the event's item,
		// which the menu reads back as a String.
		if (it instanceof CheckboxMenuItem) {
			CheckboxMenuItem box = (CheckboxMenuItem) it;
			box.setState(!box.getState());
			box.dispatchEvent(new ItemEvent(box, ItemEvent.ITEM_STATE_CHANGED, box.getLabel(), box.getState() ? ItemEvent.SELECTED : ItemEvent.DESELECTED));
		} else {
			it.dispatchEvent(new ActionEvent(it, ActionEvent.ACTION_PERFORMED, it.getActionCommand()));
		}
		return it;
	}

	@Before
	public void setUp() {
		m_set.setName("Test");
		m_set.setVertices(new PdVector[] {vec(0, 0, 0), vec(2, 0, 0), vec(0, 4, 0), vec(0, 0, 8)});
		m_menu.init(m_set);
	}

	@Test
	public void infoPrintsCenterAndBoundingBox() {
		// Output is caught in a buffer, and stdout is restored before asserting.
		PrintStream stdout = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true));
		choose("Info", "PrintCenter");
		choose("Info", "PrintBndBox");
		m_set.setVertices(new PdVector[0]);
		choose("Info", "PrintCenter");
		choose("Info", "PrintBndBox");
		System.setOut(stdout);
		String text = out.toString();
		// The centre is the mean of the vertices, (2/4, 4/4, 8/4) = (0.5, 1, 2), and the box's
		// upper corner is (2,4,8); both print as floats.
		assertTrue(text, text.contains("(0.5, 1.0, 2.0)") && text.contains("(2.0, 4.0, 8.0)"));
		// With no vertices, both items are expected to print a missing notice instead of failing.
		assertTrue(text, text.contains("missing center") && text.contains("missing bounding box"));
	}

	@Test
	public void showItemsToggleFlagsAndMenuFollowsSet() {
		for (String item : new String[] {"ShowTitle", "ShowVertexLabels", "EnableDefaultLabel",
				"ShowVertexNormalArrow", "ShowVectorArrows", "ShowMarkedVertices"})
			choose("Show", item);
		assertTrue(m_set.isShowingTitle() && m_set.isShowingVertexLabels() && m_set.isDefaultLabelEnabled());
		assertTrue(m_set.isShowingVertexNormalArrow() && m_set.isShowingVectorArrows() && m_set.isShowingTaggedVertices());
		// Changing the set directly and updating it must bring the menu's checkbox back in step.
		m_set.showTitle(false);
		m_set.update(m_set);
		assertFalse(((CheckboxMenuItem) m_menu.getMenuItem(PsConfig.getMessage("Show"), PsConfig.getMessage("ShowTitle"))).getState());
	}

	@Test
	public void colorItemsColorVertices() {
		choose("Color", "MakeVertexColorFromVector");
		assertFalse("no vector field", m_set.isShowingVertexColors());
		m_set.addVectorField(new PdVector[] {vec(1, 0, 0), vec(0, 3, 0), vec(0, 0, 2), vec(0, 0, 0)});
		choose("Color", "MakeVertexColorFromVector");
		assertTrue(m_set.isShowingVertexColors());
		// Vector lengths are 1, 3, 2 and 0, so vertex 1 has the longest vector and vertex 3 the
		// zero vector.
		assertEquals(Color.red, m_set.getVertexColors()[1]);
		assertEquals(Color.blue, m_set.getVertexColors()[3]);
		choose("Color", "MakeVertexColorFromXYZ");
		assertEquals(Color.red, m_set.getVertexColors()[1]);
		assertEquals(Color.blue, m_set.getVertexColors()[3]);
		choose("Color", "MakeVertexColorFromZ");
		// z runs from 0 at vertex 2 to 8 at vertex 3, the two ends of the grey scale.
		assertEquals(Color.black, m_set.getVertexColors()[2]);
		assertEquals(Color.white, m_set.getVertexColors()[3]);
		choose("Color", "MakeVertexColorFromZHue");
		assertEquals(Color.red, m_set.getVertexColors()[3]);
		CheckboxMenuItem global = (CheckboxMenuItem) choose("Color", "ShowGlobalVertexColor");
		assertFalse(m_set.isShowingVertexColors());
		assertTrue(global.getState());
	}

	@Test
	public void markItemsSwitchDisplaysAndRemoveMarkedVerticesWithTheirData() {
		PvDisplay display = new PvDisplay("Marks");
		display.addGeometry(m_set);
		choose("Mark", "MarkVertices");
		// 9 and 11 are the major modes this test expects the display to be switched to.
		assertEquals(9, display.getMajorMode());
		choose("Mark", "UnmarkVertices");
		assertEquals(11, display.getMajorMode());

		m_set.setVertexNormals(new PdVector[] {vec(0), vec(1), vec(2), vec(3)});
		m_set.makeVertexColorsFromZ();
		m_set.makeVertexTextureFromBndBox(0, 1);
		m_set.addVectorField(new PdVector[] {vec(10), vec(11), vec(12), vec(13)});
		// Vertices 1 and 2 both carry tag 1; vertex 2 also carries tag 3, which does not keep it.
		m_set.getVertices()[1].setTag(1);
		m_set.getVertices()[2].setTag(3);
		m_set.getVertices()[2].setTag(1);
		choose("Mark", "RemoveMarkedVertices");
		assertEquals(2, m_set.getNumVertices());
		// Vertices 0 and 3 remain, so index 1 now holds old vertex 3. Its normal, its Z colour
		// (white at z=8), its box texture (0,0) and its vector field entry must have moved with
		// it.
		assertVec(m_set.getVertices()[1], 0, 0, 8);
		assertVec(m_set.m_vertexNormal[1], 3);
		assertEquals(Color.white, m_set.getVertexColors()[1]);
		assertVec(m_set.getVertexTextures()[1], 0, 0);
		assertVec(m_set.m_vectorField.get(0)[1], 13);
	}

	@Test
	public void applyItemsChangeTheSet() {
		PdVector[] normals = {vec(0, 0, 1), vec(1, 0, 0), vec(0, 1, 0), vec(0, 0, -1)};
		m_set.setVertexNormals(normals);
		m_set.addVectorField(normals);
		choose("Apply", "MoveToOrigin");
		// Vertex 0 moves by minus the box centre (1,2,4), not by the vertex mean (0.5,1,2).
		assertVec(m_set.getVertices()[0], -1, -2, -4);
		choose("Apply", "FlipOrientation");
		// Reads the local array, so it passes only if the set flips the very vectors it was given.
		assertVec(normals[0], 0, 0, -1);
		choose("Apply", "RemoveAllVectorFields");
		assertFalse(m_set.makeColorFromVectorLength());
		m_set.setVertices(new PdVector[] {vec(1, 1, 1), vec(1, 5, 1)});
		choose("Apply", "ProjectToSphere1");
		// The box centre is (1,3,1); (1,5,1) lies 2 above it and is pulled to distance 1, giving
		// (1,4,1).
		assertVec(m_set.getVertices()[1], 1, 4, 1);
		choose("Apply", "IncrementDimension");
		assertVec(m_set.getVertices()[1], 1, 4, 1, 0);
		for (int i=0; i<4; i++)
			choose("Apply", "DecrementDimension");
		// Three decrements bring four entries down to one; the fourth is expected to leave that
		// one entry.
		assertVec(m_set.getVertices()[1], 1);
		m_set.setVertices(new PdVector[0]);
		choose("Apply", "ProjectToSphere1");
	}

	@Test
	public void textureItemsMakeTextureCoordinates() {
		choose("Texture", "AddTexture");
		assertTrue(m_set.getTexture().getImageName().startsWith(PsConfig.getCodeBase()+"images/"));
		assertSame(m_set, m_set.getTexture().getFather());
		assertVec(m_set.getVertexTextures()[1], 1, 0);
		choose("Texture", "MakeVertexTextureFromXZ");
		assertVec(m_set.getVertexTextures()[3], 0, 1);
		choose("Texture", "MakeVertexTextureFromYZ");
		assertVec(m_set.getVertexTextures()[2], 1, 0);
		// Around the z axis through the bounding box centre (1,2,4).
		choose("Texture", "MakeVertexTextureFromCylinder");
		// Vertex 3 lies at (-1,-2) from the axis, where atan2 is negative, so 1 is added to keep u
		// in [0,1); its z at the top of the box gives v=1.
		assertVec(m_set.getVertexTextures()[3], Math.atan2(-2, -1)/(2*Math.PI)+1, 1);
		choose("Texture", "MakeVertexTextureFromSphere");
		// Vertex 2 lies at (-1,2,-4) from the centre, length sqrt(21); u comes from its angle
		// around z and v from its latitude, shifted by one half.
		assertVec(m_set.getVertexTextures()[2], Math.atan2(2, -1)/(2*Math.PI), Math.asin(-4/Math.sqrt(21))/Math.PI+.5);
		choose("Texture", "RemoveTexture");
		choose("Texture", "RemoveTexture");
		assertNull(m_set.getTexture());
	}

	@Test
	public void colorsScaleOverTheBoundingBoxAndEqualValuesGiveOneColor() {
		PgElementSet plane = new PgElementSet(3);
		plane.computePlane(3, 3, 0., 0., 2., 1.);
		plane.makeVertexColorsFromXYZ();
		// The plane spans (0,0) to (2,1) on a 3 by 3 grid, so vertex 4 is the middle, (1,0.5,0);
		// half of x and half of y give 128, 128, 0.
		assertEquals(new Color(128, 128, 0), plane.getVertexColors()[4]);
		plane.makeVertexColorsFromZ();
		for (Color color : plane.getVertexColors())
			assertEquals(Color.black, color);
	}
}
