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
		// Checks every operand except the last, which is still divided by in getTotal.
		for (int i=0;i<size-1;i++) {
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
	 * Returns the first operand divided by every operand, going from the last back to the first
	 */
	public int getTotal() {
		if (this.isBroken()) {
			return 0;
		}
		int result = values[0];

		// Starts from values[0] then divides by each operand including values[0] itself, e.g. 8,2
		// gives 8/2=4, 4/8=0.
		for (int i=size-1;i>=0;i--) {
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
