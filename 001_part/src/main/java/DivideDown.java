//array of integers where every value divides everything before it from left to right
public class DivideDown implements BreakableOperator {
	//array of values
	private int[] values;
		//number of operands currently stored in the array
	private int size;
	
	/**
	 * Sets how much space will be allocated for the operands
	 * 
	 * @param startSize Size to allocate for storing the operands
	 */
	public DivideDown(int startSize) {
		// Capacity is fixed; adding more than startSize operands throws ArrayIndexOutOfBounds.
		values = new int[startSize];
		size=0;
	}
	
	/**
	 * returns if the operator is broken, true if any operand after the first is 0
	 */
	public boolean isBroken() {
		// Starts at 1 because the first operand is the dividend and may be 0.
		for (int i=1;i<size;i++) {
			if (values[i]==0) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * adds an operand value
	 */
	public void addValue(int v) {
		values[size]=v;
		size++;
	}
	
	/**
	 * returns the resulting value of the operation
	 */
	public int getTotal() {
		if (this.isBroken()) {
			// Broken returns 0 instead of throwing ArithmeticException.
			return 0;
		}
		int result = values[0];
		// Left to right with integer division, e.g. 100,5,3 gives 100/5=20, 20/3=6.
		for (int i=1;i<size;i++) {
			result = result / values[i];
		}
		return result;
	}
	
	/**
	 * clears the total value
	 */
	public void clearTotal() {
		// A fresh zeroed array of the same capacity.
		values = new int[values.length];
		size = 0;
	}

}
