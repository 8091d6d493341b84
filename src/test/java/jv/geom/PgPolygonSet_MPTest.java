/*
 * Checks that the polygon set panel and the set stay in step both ways. Events on the panel's
 * checkboxes and fields change the set, and after the set changes and is updated, the panel's
 * controls follow.
 */
package jv.geom;

import static org.junit.Assert.*;

import java.awt.Color;

import org.junit.Before;
import org.junit.Test;

import jv.vecmath.PdVector;

public class PgPolygonSet_MPTest {
	private PgPolygonSet m_set;
	private PgPolygonSet_MP m_panel;

	@Before
	public void setUp() {
		m_set = new PgPolygonSet(3);
		m_panel = new PgPolygonSet_MP();
		m_panel.setParent(m_set);
		// Updating once lets the panel take up the set's initial state before any test reads it.
		m_set.update(m_set);
	}

	@Test
	public void checkboxesAndFieldsChangeTheSet() {
		GuiEvents.tick(m_panel.m_cEdgeNormal, true);
		assertTrue(m_set.isShowingPolygonNormals());
		GuiEvents.tick(m_panel.m_cEdge, false);
		assertFalse(m_set.isShowingPolygons());
		m_set.showPolygons(true);
		m_set.update(m_set);
		assertTrue(m_panel.m_cEdge.getState());

		GuiEvents.enter(m_set.m_globalPolygonSize.m_tValue, "3");
		assertEquals(3., m_set.m_globalPolygonSize.getValue(), 0.);
		GuiEvents.enter(m_set.m_globalPolygonColor.m_tValue, "#ff0000");
		assertEquals(Color.red, m_set.m_globalPolygonColor.getValue());
		// An unreadable colour is expected to leave the value red and put its text back in the
		// field.
		GuiEvents.enter(m_set.m_globalPolygonColor.m_tValue, "abc");
		assertEquals(Color.red, m_set.m_globalPolygonColor.getValue());
		assertEquals("#ff0000", m_set.m_globalPolygonColor.m_tValue.getText());
	}

	@Test
	public void edgeNormalNeedsNormalsAndColorPanelNeedsGlobalColor() {
		assertFalse(m_panel.m_cEdgeNormal.isEnabled());
		m_set.setPolygonNormals(new PdVector[] {new PdVector(3)});
		m_set.update(m_set);
		assertTrue(m_panel.m_cEdgeNormal.isEnabled());
		assertTrue(m_set.m_globalPolygonColor.getInfoPanel().isEnabled());
		m_set.showPolygonColors(true);
		m_set.update(m_set);
		// Showing per-polygon colours is expected to disable the global colour's panel.
		assertFalse(m_set.m_globalPolygonColor.getInfoPanel().isEnabled());
	}
}
