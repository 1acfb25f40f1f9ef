//describes the normal subtraction operator
//subtracts every later value from the first one
public class SubtractNormal implements OperatorResult{
	private boolean hasFirstVal;
	private int total;
	
	@Override
	public void addValue(int value) {
		if(!hasFirstVal){
			total = value;
			hasFirstVal = true;
		}
		
		else{
			total -= value;
		}
	}

	@Override
	public int getTotal() {
		return total;
	}
	
	/**
	 * After a reset, the next value is treated as the first again.
	 */
	public void clearTotal(){
		hasFirstVal = false;
		total = 0;
	}
}
