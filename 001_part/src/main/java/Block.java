//base interface for all grid blocks
public interface Block {
	/**
	 * Whether the block may be shifted horizontally on the grid.
	 */
	public boolean moveableX();
	public boolean moveableY();
	public Object clone();
}
