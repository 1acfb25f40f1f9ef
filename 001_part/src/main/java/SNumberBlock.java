/**
 * A number block with a fixed value that can't be pushed along either axis.
 */
public class SNumberBlock implements ConstValBlock, Cloneable
{
  /**
   * The only state; clone copies it, and nothing changes it after construction.
   */
  private int value;
  
  public boolean moveableX()
  {
    return false;
  }
  
  public boolean moveableY()
  {
    return false;
  }

  public SNumberBlock(int value)
  {
    this.value = value;
  }

  public int getValue()
  {
    return value;
  }
  
  public Object clone()
  {
    return new SNumberBlock(value);
  }
}
