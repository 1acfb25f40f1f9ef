//Solid Empty Block
public class SEmptyBlock implements Block{
	
	/**
	 * Refuses movement on both axes, so it stays put.
	 */
	public boolean moveableX(){return false;}
	public boolean moveableY(){return false;}
	
	/**
	 * Holds no state, so a new instance serves as the clone.
	 */
	public Object clone(){
		return new SEmptyBlock();
	}
}
