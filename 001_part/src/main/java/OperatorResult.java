/**
 * Running accumulator that JokeGrid clears, feeds block values, then reads.
 */
public interface OperatorResult
{
  public void addValue(int value);

  public int getTotal();
  
  public void clearTotal();
}
