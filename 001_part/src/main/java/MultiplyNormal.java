/**
 * Multiplies each added value into a running product that starts at, and clears back to, 1.
 */
public class MultiplyNormal implements OperatorResult
{
  private int total;
  
  public MultiplyNormal()
  {
    total = 1;
  }
  
  public void addValue(int value)
  {
    total = total * value;
  }
  
  public int getTotal()
  {
    return total;
  }
  
  public void clearTotal()
  {
    total = 1;
  }
}
