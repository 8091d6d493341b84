package jv.object;

import java.util.Vector;

/**
* Base object with a name, a father and the panels and menus set on it.
*/
public class PsObject implements PsUpdateIf, Cloneable {
	/** Name of the object. */
	protected String m_name;
	/** Father which is told of changes. */
	protected PsUpdateIf m_father;
	/** Panels and menus set on this object. */
	protected Vector<PsUpdateIf> m_inspectors = new Vector<PsUpdateIf>();

	/** Get name of object. */
	public String getName() {
		return m_name;
	}
	/** Set name of object. */
	public void setName(String name) {
		m_name = name;
	}
	/** Set father which is told of changes. */
	public void setParent(PsUpdateIf parent) {
		m_father = parent;
	}
	/** Get father of object. */
	public PsUpdateIf getFather() {
		return m_father;
	}
	/** Set a panel or menu on this object, which is then told of its changes. */
	public void addInspector(PsUpdateIf inspector) {
		m_inspectors.add(inspector);
	}
	/** Pass a change on to the panels and menus, then to the father. */
	public boolean update(Object event) {
		// Inspectors are told first, then the father; each gets this object, not the event passed
		// in.
		for (PsUpdateIf inspector : m_inspectors)
			inspector.update(this);
		// The father passes it on to its own inspectors and father, so a change climbs the whole
		// chain.
		if (m_father != null)
			m_father.update(this);
		return true;
	}
	/** Copy without the panels and menus of this object. */
	public Object clone() {
		try {
			// Shallow: the copy shares name and father with this object.
			PsObject copy = (PsObject) super.clone();
			copy.m_inspectors = new Vector<PsUpdateIf>();
			return copy;
		} catch (CloneNotSupportedException e) {
			// Can't happen, as PsObject implements Cloneable.
			throw new InternalError(e);
		}
	}
}
