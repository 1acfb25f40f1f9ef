//array that divides the first value by every value, taken from right to left
public class DivideUp implements BreakableOperator {
	
	//number of operands currently stored in the array
	private int size;
	private int[] values;
	
	/**
	 * Sets how much space will be allocated for the operands
	 * 
	 * @param startSize Size to allocate for storing the operands
	 */
	public DivideUp(int startSize) {
		values = new int[startSize];
		size = 0;
	}
	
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
	 * Adds operand values to the array
	 */
	public void addValue(int v) {
		values[size]=v;
		size++;
	}
	
	/**
	 * Returns the first operand divided by every later operand, going from the last back to the second
	 */
	public int getTotal() {
		if (this.isBroken()) {
			return 0;
		}
		int result = values[0];

		// Starts from values[0] then divides by each later operand, e.g. 100,5,3 gives 100/3=33,
		// 33/5=6.
		for (int i=size-1;i>=1;i--) {
			result = result / values[i];
		}
		return result;
	}
	
	/**
	 * Clears the total value
	 */
	public void clearTotal() {
		// Same capacity as before, contents zeroed.
		values = new int[values.length];
		size = 0;
	}

}
