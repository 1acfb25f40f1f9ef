//interface for operator objects that arent immutable, they have the potential to break
public interface BreakableOperator extends OperatorResult{
	/**
	 * True when the current operands cannot produce a valid total.
	 */
	public boolean isBroken();
}
