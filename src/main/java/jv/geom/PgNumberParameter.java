package jv.geom;

import jv.object.PsObject;

/**
* Number parameter of an object.
*/
public class PgNumberParameter extends PgParameter {
	/** Value of parameter. */
	protected double m_value;

	/** Parameter of given name and value, owned by given object. */
	public PgNumberParameter(String name, double value, PsObject owner) {
		super(name, owner);
		m_value = value;
	}
	/** Get value. */
	public double getValue() {
		return m_value;
	}
	/** Set value and show it. */
	public void setValue(double value) {
		m_value = value;
		showValue();
	}
	/** Set value from a number text. */
	protected boolean setValueText(String text) {
		try {
			// Accepts whatever Double.parseDouble accepts, "NaN" and "Infinity" included; a
			// refused text leaves the value unchanged.
			setValue(Double.parseDouble(text));
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}
	/** Get value as text. */
	protected String getValueText() {
		// This is the text that the field shows and that setValueText reads back.
		return String.valueOf(m_value);
	}
}
