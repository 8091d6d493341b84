package jv.vecmath;

/**
* Vector of doubles with tags.
*/
public class PdVector {
	/** Entries of vector. */
	public double[] m_data;
	/** Tags set on vector, one bit a tag. */
	protected int m_tag;

	/** Vector of given size, all entries zero. */
	public PdVector(int size) {
		m_data = new double[size];
	}
	/** Get number of entries. */
	public int getSize() {
		return m_data.length;
	}
	/** Get entry at index. */
	public double getEntry(int index) {
		return m_data[index];
	}
	/** Set entry at index. */
	public void setEntry(int index, double value) {
		m_data[index] = value;
	}
	/** Entries in short form. */
	public String toShortString() {
		StringBuilder text = new StringBuilder("(");
		for (int i=0; i<m_data.length; i++)
			text.append(i==0 ? "" : ", ").append((float) m_data[i]);
		return text.append(")").toString();
	}
	/** Set a tag. */
	public void setTag(int tag) {
		// Tag is a bit index 0 to 31; Java masks the shift, so tag 32 sets the bit of tag 0.
		m_tag |= 1<<tag;
	}
	/** Does vector carry the tag. */
	public boolean hasTag(int tag) {
		return (m_tag & 1<<tag) != 0;
	}
}
