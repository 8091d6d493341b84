package jv.geom;

import java.awt.Checkbox;
import java.awt.GridLayout;
import java.awt.event.ItemEvent;

import jv.object.PsConfig;
import jv.object.PsDebug;
import jv.object.PsPanel;
import jv.object.PsUpdateIf;

/**
* Graphical panel for polygon set attributes.
*/
public class PgPolygonSet_MP extends PgPointSet_MP {

	protected PgPolygonSet	m_polygonSet;

	/**
	* Checkbox to show polygon edges.
	*/
	protected Checkbox		m_cEdge;
	/**
	* Checkbox to show polygon normals.
	*/
	protected Checkbox		m_cEdgeNormal;

	/**
	* Default constructor.
	*/
	public PgPolygonSet_MP() {
		// Subclasses call init() themselves, so only initialize when this exact class is instantiated.
		if (getClass() == PgPolygonSet_MP.class)
			init();
	}

	/**
	* Set parent of panel and geometry.
	*/
	public void setParent(PsUpdateIf parent) {
		super.setParent(parent);
		// Set polygon set of parent component.
		m_polygonSet = (PgPolygonSet) parent;
		// The polygon size and color panels are added after the superclass has set up the point
		// set panels, so they appear after them.
		m_pGlobalSizes.add(m_polygonSet.m_globalPolygonSize.getInfoPanel());
		m_pGlobalColor.add(m_polygonSet.m_globalPolygonColor.getInfoPanel());
	}

	/**
	* Callback method for state changes of UI components.
	*/
	public void itemStateChanged(ItemEvent evt) {
		Object source = evt.getSource();
		if (source == m_cEdgeNormal) {
			m_polygonSet.showPolygonNormals(m_cEdgeNormal.getState());
		} else if (source == m_cEdge) {
			m_polygonSet.showPolygons(m_cEdge.getState());
		} else {
			super.itemStateChanged(evt);
			return;
		}
		// Only the two polygon checkboxes reach here; other sources are passed to the superclass,
		// which handles its own update.
		m_polygonSet.update(this);
	}

	/**
	* Update info panel from point set.
	*/
	public boolean update(Object event) {
		if (m_polygonSet==null) {
			// Is set by setParent(...).
			PsDebug.warning("missing polygonSet");
			return true;
		}
		if (event == m_polygonSet) {
			PsPanel.assureEnable(m_polygonSet.m_globalPolygonColor.getInfoPanel(),!m_polygonSet.isShowingPolygonColors());
			// The checkbox is enabled only while polygon normals exist.
			PsPanel.assureEnable(m_cEdgeNormal,m_polygonSet.hasPolygonNormals());
			PsPanel.assureState(m_cEdgeNormal,m_polygonSet.isShowingPolygonNormals());
			PsPanel.assureState(m_cEdge, m_polygonSet.isShowingPolygons());
		}
		return super.update(event);
	}

	/**
	* Create info panel.
	*/
	public void init() {
		super.init();
		addLine(1);
		// Rows of the switch panel are set to 5 to hold the two extra checkboxes beside the
		// superclass ones.
		m_pSwitches.setLayout(new GridLayout(5, 2));
		m_cEdgeNormal = new Checkbox(PsConfig.getMessage("EdgeNormal"));
		m_cEdgeNormal.addItemListener(this);
		// Starts disabled; update enables it when the polygon set state allows.
		m_cEdgeNormal.setEnabled(false);
		m_pSwitches.add(m_cEdgeNormal);
		m_cEdge = new Checkbox(PsConfig.getMessage("Edge"));
		m_cEdge.addItemListener(this);
		m_pSwitches.add(m_cEdge);
	}
}
