//simple add adder object, not breakable
public class AddNormal implements OperatorResult {
	/**
	 * Running sum of every value added since the last clear; starts at 0.
	 */
	private int total;
	
	public void addValue(int v) {
		total += v;
	}
	
	public int getTotal() {
		
		return total;
	}
	public void clearTotal() {
		total = 0;
	}

}
