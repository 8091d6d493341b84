package jv.geom;

import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jv.object.PsDebug;
import jv.object.PsObject;

/**
* Parameter of an object, shown in a panel with a label and a text field.
*/
public abstract class PgParameter extends PsObject implements ActionListener {
	/** Panel with label and text field, made on first call. */
	protected Panel m_infoPanel;
	/** Text field showing the value. */
	protected TextField m_tValue;

	/** Parameter of given name, owned by given object. */
	protected PgParameter(String name, PsObject owner) {
		setName(name);
		// The owner becomes father, so a value entered in the field updates the owner.
		setParent(owner);
	}
	/** Set value from text, false where the text doesn't parse. */
	protected abstract boolean setValueText(String text);
	/** Get value as text. */
	protected abstract String getValueText();

	/** Get panel with label and text field. */
	public Panel getInfoPanel() {
		// Made on first call only; later calls return the same panel, so its label keeps the name
		// of that time.
		if (m_infoPanel == null) {
			m_infoPanel = new Panel(new GridLayout(1, 2));
			m_infoPanel.add(new Label(getName()));
			m_tValue = new TextField(getValueText());
			m_tValue.addActionListener(this);
			m_infoPanel.add(m_tValue);
		}
		return m_infoPanel;
	}
	/** Show value in text field. */
	protected void showValue() {
		// Before the panel exists there is no field, and the value is only kept.
		if (m_tValue != null)
			m_tValue.setText(getValueText());
	}
	/** Enter in text field sets value and updates parameter. */
	public void actionPerformed(ActionEvent e) {
		// The text is trimmed first; a refused text gives a warning and the field shows the
		// current value again.
		if (setValueText(m_tValue.getText().trim())) {
			// Tells this parameter's inspectors, then its owner.
			update(this);
		} else {
			PsDebug.warning(getName()+": value refused, "+m_tValue.getText());
			showValue();
		}
	}
}
