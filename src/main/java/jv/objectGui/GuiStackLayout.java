package jv.objectGui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager;
import java.util.HashMap;

/**
* Layout of one row, each component's share of the width given by the number after '*' in its constraint.
*/
public class GuiStackLayout implements LayoutManager {
	/** Gap between components and gap above and below them. */
	protected int m_hGap, m_vGap;
	/** Share of width by component. */
	protected HashMap<Component, Integer> m_share = new HashMap<Component, Integer>();

	/** Layout with given horizontal and vertical gap. */
	public GuiStackLayout(int hGap, int vGap) {
		m_hGap = hGap;
		m_vGap = vGap;
	}
	/** Keep share of component from constraint such as "FILL*1". */
	public void addLayoutComponent(String constraint, Component comp) {
		// The share is the number after '*'; with no '*' the whole constraint must be a number,
		// else parsing throws NumberFormatException.
		m_share.put(comp, Integer.valueOf(constraint.substring(constraint.indexOf('*')+1)));
	}
	/** Forget component. */
	public void removeLayoutComponent(Component comp) {
		m_share.remove(comp);
	}
	/** Sum of preferred widths and largest preferred height. */
	public Dimension preferredLayoutSize(Container parent) {
		Dimension size = new Dimension(0, 0);
		for (Component comp : parent.getComponents()) {
			size.width += comp.getPreferredSize().width+m_hGap;
			size.height = Math.max(size.height, comp.getPreferredSize().height+2*m_vGap);
		}
		return size;
	}
	/** Same as preferred size. */
	public Dimension minimumLayoutSize(Container parent) {
		return preferredLayoutSize(parent);
	}
	/** Place components in one row by their shares. */
	public void layoutContainer(Container parent) {
		Component[] comps = parent.getComponents();
		int total = 0, done = 0, x = 0;
		for (Component comp : comps)
			total += m_share.getOrDefault(comp, 1);
		int width = parent.getWidth()-comps.length*m_hGap;
		for (Component comp : comps) {
			// Edges come from running share sums, so rounding never piles up: width 100 with
			// shares 1, 1, 1 gives edges 0, 33, 66, 100.
			int left = width*done/total;
			done += m_share.getOrDefault(comp, 1);
			comp.setBounds(x+left, m_vGap, width*done/total-left, parent.getHeight()-2*m_vGap);
			// Component k is shifted by k gaps, so the last of the subtracted gaps falls at the
			// right end.
			x += m_hGap;
		}
	}
}
