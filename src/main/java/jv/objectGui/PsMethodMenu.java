package jv.objectGui;

import java.awt.CheckboxMenuItem;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import jv.object.PsObject;
import jv.object.PsUpdateIf;

/**
* Menu bar whose items apply methods to an object.
*/
public class PsMethodMenu extends MenuBar implements PsUpdateIf, ActionListener, ItemListener {
	/** Object of this menu. */
	protected PsObject m_object;

	/** Get index of method in list of methods, -1 where absent. */
	public static int getIndexOfMethod(String[] methods, String method) {
		// The first match wins; a null entry in methods throws.
		for (int i=0; i<methods.length; i++) {
			if (methods[i].equals(method))
				return i;
		}
		return -1;
	}
	/** Keep object and set this menu on it. */
	public void init(PsObject object) {
		m_object = object;
		object.addInspector(this);
	}
	/** Apply method with given label, false if not a method of this menu. */
	public boolean applyMethod(String method) {
		// This menu has no methods, so every label gives false.
		return false;
	}
	/** Handle a change of the object, false if not handled. */
	public boolean update(Object event) {
		return false;
	}
	/** Add a menu of given label. */
	public void addMenu(String menu) {
		add(new Menu(menu));
	}
	/** Add an item to a menu. */
	public void addMenuItem(String menu, String item) {
		MenuItem menuItem = new MenuItem(item);
		menuItem.addActionListener(this);
		// The menu must have been added by addMenu first; an unknown label gives null here and add
		// throws.
		getMenu(menu).add(menuItem);
	}
	/** Add a checkbox item in given state to a menu. */
	public void addMenuItem(String menu, String item, boolean state) {
		CheckboxMenuItem menuItem = new CheckboxMenuItem(item, state);
		menuItem.addItemListener(this);
		getMenu(menu).add(menuItem);
	}
	/** Get item of a menu, null where absent. */
	public MenuItem getMenuItem(String menu, String item) {
		Menu m = getMenu(menu);
		for (int i=0; m!=null && i<m.getItemCount(); i++) {
			if (m.getItem(i).getLabel().equals(item))
				return m.getItem(i);
		}
		return null;
	}
	/** Does menu of given label exist. */
	public boolean hasMenu(String menu) {
		return getMenu(menu) != null;
	}
	/** Get menu of given label, null where absent. */
	private Menu getMenu(String menu) {
		// Overloads MenuBar.getMenu(int), which this loop uses; labels must match exactly.
		for (int i=0; i<getMenuCount(); i++) {
			if (getMenu(i).getLabel().equals(menu))
				return getMenu(i);
		}
		return null;
	}
	/** Apply chosen item, then update object. */
	private void choose(String item) {
		// The object is updated even when applyMethod refuses the label.
		applyMethod(item);
		m_object.update(m_object);
	}
	/** Item chosen. */
	public void actionPerformed(ActionEvent e) {
		// With no command set, AWT gives the item label, so the label is the method name.
		choose(e.getActionCommand());
	}
	/** Checkbox item chosen. */
	public void itemStateChanged(ItemEvent e) {
		// For a checkbox item AWT sends its label as the item.
		choose((String) e.getItem());
	}
}
