package jv.geom;

import java.awt.GridLayout;
import java.awt.Panel;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import jv.object.PsDebug;
import jv.object.PsPanel;

/**
* Graphical panel for point set attributes.
*/
public class PgPointSet_MP extends PsPanel implements ItemListener {
	/** Panel of switches. */
	protected Panel m_pSwitches;
	/** Panel of global sizes. */
	protected Panel m_pGlobalSizes;
	/** Panel of global color. */
	protected Panel m_pGlobalColor;

	/** Default constructor. */
	public PgPointSet_MP() {
		// Subclasses call init() themselves.
		if (getClass() == PgPointSet_MP.class)
			init();
	}
	/** Callback of components without a handler. */
	public void itemStateChanged(ItemEvent evt) {
		// Components with their own handler never reach here; anything else only gives a warning.
		PsDebug.warning("unknown source = "+evt.getSource());
	}
	/** Create panel of switches, sizes and color. */
	public void init() {
		// Comes first so that the title line is above the three panels.
		super.init();
		// No fixed row count: rows grow two switches at a time.
		m_pSwitches = new Panel(new GridLayout(0, 2));
		add(m_pSwitches);
		m_pGlobalSizes = new Panel(new GridLayout(0, 1));
		add(m_pGlobalSizes);
		m_pGlobalColor = new Panel(new GridLayout(0, 1));
		add(m_pGlobalColor);
	}
}
