package jv.object;

import java.awt.Canvas;
import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Label;
import java.awt.Panel;

import javax.swing.BoxLayout;

/**
* Panel of an object, laid out top to bottom below a title line.
*/
public class PsPanel extends Panel implements PsUpdateIf {
	/** Title line, null until init or addTitle. */
	protected Label m_title;
	/** Object which this panel shows. */
	protected PsUpdateIf m_parent;

	/** Lay out top to bottom, headed by an empty title line. */
	public void init() {
		// The layout is set before anything is added, so children stack top to bottom.
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		// The empty title line lets setTitle work after init; without init or addTitle, m_title is
		// null and setTitle throws.
		addTitle("");
	}
	/** Keep parent and set this panel on it. */
	public void setParent(PsUpdateIf parent) {
		// The parent must be a PsObject, otherwise the cast below throws.
		m_parent = parent;
		((PsObject) parent).addInspector(this);
	}
	/** Handle a change of the parent, false if not handled. */
	public boolean update(Object event) {
		// This panel handles no change; subclasses may override.
		return false;
	}
	/** Get title, null without a title line. */
	public String getTitle() {
		return m_title == null ? null : m_title.getText();
	}
	/** Set text of the title line. */
	public void setTitle(String title) {
		m_title.setText(title);
	}
	/** Add a title line. */
	public void addTitle(String title) {
		m_title = new Label(title);
		m_title.setFont(new Font(Font.DIALOG, Font.BOLD, 14));
		add(m_title);
	}
	/** Add a subtitle line. */
	public void addSubTitle(String title) {
		add(new Label(title));
	}
	/** Add a separator line of given thickness. */
	public void addLine(int thickness) {
		Canvas line = new Canvas();
		line.setBackground(Color.gray);
		line.setPreferredSize(new Dimension(1, thickness));
		// The width limit lets BoxLayout stretch the line across the panel while its height stays
		// fixed.
		line.setMaximumSize(new Dimension(Short.MAX_VALUE, thickness));
		add(line);
	}
	/** Enable or disable a component only where it differs. */
	public static void assureEnable(Component comp, boolean enable) {
		// The setter is called only when the state changes.
		if (comp.isEnabled() != enable)
			comp.setEnabled(enable);
	}
	/** Set state of a checkbox only where it differs. */
	public static void assureState(Checkbox box, boolean state) {
		if (box.getState() != state)
			box.setState(state);
	}
}
