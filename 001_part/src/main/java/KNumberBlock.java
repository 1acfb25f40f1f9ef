/**
 * Constant-value block movable along both axes; clone builds a new block holding the same value.
 */
public class KNumberBlock implements ConstValBlock, Cloneable
{
  private int value;
  
  public boolean moveableX()
  {
    return true;
  }
  
  public boolean moveableY()
  {
    return true;
  }

  public KNumberBlock(int value)
  {
    this.value = value;
  }

  public int getValue()
  {
    return value;
  }
  
  public Object clone()
  {
    return new KNumberBlock(value);
  }
}
