//block with a fixed value
public interface ConstValBlock extends Block {
	/**
	 * The fixed number this block carries.
	 */
	public int getValue();
}
