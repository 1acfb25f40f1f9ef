/**
 * Block whose value depends on the (x, y) cell it occupies.
 */
public interface PositionValBlock extends Block
{
  public int getValue(int x,int y);
}
