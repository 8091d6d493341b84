package jv.vecmath;

/**
* Vector of integers.
*/
public class PiVector {
	/** Entries of vector. */
	public int[] m_data;

	/** Vector of given size. */
	public PiVector(int size) {
		// Java starts all entries at zero.
		m_data = new int[size];
	}
	/** Get number of entries. */
	public int getSize() {
		return m_data.length;
	}
}
