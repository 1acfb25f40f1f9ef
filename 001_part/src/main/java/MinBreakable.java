/**
 * Breakable operator that also exposes a lower limit through getMin.
 */
public interface MinBreakable extends BreakableOperator
{
  public int getMin();
}
